/*
 * Connects the reset-password screen's four views to its fields by resource id and routes clicks
 * on the finish button to the screen's reset handler. bind must run before the fields are used,
 * and unbind clears the same four fields afterwards.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonSearchLayout;
import com.zenviren.common.view.CommonTopBar;

public class ResetPSWActivity$$ViewBinder<T extends ResetPSWActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.input_psw, "field 'inputPsw'");
    target.inputPsw = finder.<CommonSearchLayout>castView(view, R.id.input_psw, "field 'inputPsw'");
    view = finder.findRequiredView(source, R.id.submit_psw, "field 'submitPsw'");
    target.submitPsw = finder.<CommonSearchLayout>castView(view, R.id.submit_psw, "field 'submitPsw'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both uses of this id.
    view = finder.findRequiredView(source, R.id.bt_finish_button, "field 'btFinishButton' and method 'onResetPSWButton'");
    target.btFinishButton = finder.<Button>castView(view, R.id.bt_finish_button, "field 'btFinishButton'");
    // A debouncing listener drops a click that follows too quickly after another, so a fast double
    // tap does not call onResetPSWButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onResetPSWButton(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ctb_reset_psw_top_bar, "field 'ctbResetPswTopBar'");
    target.ctbResetPswTopBar = finder.<CommonTopBar>castView(view, R.id.ctb_reset_psw_top_bar, "field 'ctbResetPswTopBar'");
  }

  /**
   * Clears exactly the fields bind set; the click listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.inputPsw = null;
    target.submitPsw = null;
    target.btFinishButton = null;
    target.ctbResetPswTopBar = null;
  }
}
