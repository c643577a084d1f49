/*
 * Connects CommonSimpleTitleDialog's three text views to its fields: bind finds each required view
 * by id in the source and casts it into the matching field. For submit and cancel, it also sets a
 * click listener that forwards to onSubmitClick or onNegativeClick. unbind clears the fields
 * again.
 */
package com.zenviren.cheyoufuwu.ui.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;

public class CommonSimpleTitleDialog$$ViewBinder<T extends CommonSimpleTitleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, the finder fails with this description, which names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmitClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSubmitClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onNegativeClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onNegativeClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Only the fields are set to null; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvSubmit = null;
    target.tvCancel = null;
    target.tvTitle = null;
  }
}
