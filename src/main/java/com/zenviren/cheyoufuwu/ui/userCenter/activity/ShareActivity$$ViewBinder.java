/*
 * Wires ShareActivity's views. bind looks up the top bar and the share button in source, stores
 * them in the target's fields, and sends button clicks to onShareButtonClick. unbind sets both
 * fields back to null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;

public class ShareActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.userCenter.activity.ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_share_top_bar, "field 'ctbShareTopBar'");
    target.ctbShareTopBar = finder.castView(view, R.id.ctb_share_top_bar, "field 'ctbShareTopBar'");
    // The description text only shows up in the error raised when the view is missing, so it names
    // both bindings that need this view.
    view = finder.findRequiredView(source, R.id.bt_share_button, "field 'btShareButton' and method 'onShareButtonClick'");
    target.btShareButton = finder.castView(view, R.id.bt_share_button, "field 'btShareButton'");
    // The debouncing listener ignores a second click that arrives while the previous one is still
    // being handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onShareButtonClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ctbShareTopBar = null;
    target.btShareButton = null;
  }
}
