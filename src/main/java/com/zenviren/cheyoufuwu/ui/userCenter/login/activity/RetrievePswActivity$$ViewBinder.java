/*
 * Connects the retrieve-password screen's four views, a top bar, two text inputs and a send-code
 * button, to its fields by resource id. No clicks are wired here: the screen sets its own
 * listeners on these views after binding. unbind sets the same four fields back to null, so it
 * must come after bind and before nothing else touches them.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.SendVerifyCodeButton;

public class RetrievePswActivity$$ViewBinder<T extends RetrievePswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_retrive_psw_top_bar, "field 'ctbRetrivePswTopBar'");
    target.ctbRetrivePswTopBar = finder.<CommonTopBar>castView(view, R.id.ctb_retrive_psw_top_bar, "field 'ctbRetrivePswTopBar'");
    view = finder.findRequiredView(source, R.id.et_user_phone_number, "field 'etUserPhoneNumber'");
    target.etUserPhoneNumber = finder.<EditText>castView(view, R.id.et_user_phone_number, "field 'etUserPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_input_verification_code, "field 'etInputVerificationCode'");
    target.etInputVerificationCode = finder.<EditText>castView(view, R.id.et_input_verification_code, "field 'etInputVerificationCode'");
    // The send-code control is bound as a SendVerifyCodeButton, so the layout must use that view
    // type or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
    target.tvSendVerificationCode = finder.<SendVerifyCodeButton>castView(view, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
  }

  /**
   * After this, any access through these fields finds null.
   */
  @Override public void unbind(T target) {
    target.ctbRetrivePswTopBar = null;
    target.etUserPhoneNumber = null;
    target.etInputVerificationCode = null;
    target.tvSendVerificationCode = null;
  }
}
