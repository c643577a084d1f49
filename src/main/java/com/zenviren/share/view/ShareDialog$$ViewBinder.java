/*
 * Wires the six share buttons of ShareDialog to its fields and its click handler. bind looks up
 * each view by id in the source, stores it in the matching field and attaches a listener that
 * forwards clicks to onShare, so all six buttons share one handler that tells them apart by view
 * id. unbind clears the same six fields; it belongs after bind, and ShareDialog calls it when the
 * dialog is dismissed.
 */
package com.zenviren.share.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.common.view.AutoSizeTextView;
import com.zenviren.jijiaiche.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from this description string when the layout
    // lacks the id, so each of the six ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onShare'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'");
    // DebouncingOnClickListener drops further clicks until the main thread has run once more, so a
    // quick double tap starts only one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShare(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onShare'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShare(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx_circle, "field 'tvWxCircle' and method 'onShare'");
    target.tvWxCircle = finder.castView(view, R.id.tv_wx_circle, "field 'tvWxCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShare(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo' and method 'onShare'");
    target.tvWeibo = finder.castView(view, R.id.tv_weibo, "field 'tvWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShare(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onShare'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShare(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qzone, "field 'tvQzone' and method 'onShare'");
    target.tvQzone = finder.castView(view, R.id.tv_qzone, "field 'tvQzone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShare(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvSms = null;
    target.tvWx = null;
    target.tvWxCircle = null;
    target.tvWeibo = null;
    target.tvQq = null;
    target.tvQzone = null;
  }
}
