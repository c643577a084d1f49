/*
 * Wires RegisteActivity's four annotated view fields to views found by id in a source, and clears
 * them again on unbind. Each field is fetched with findRequiredView, which fails with the quoted
 * field description when the id is absent, and is then cast to the field's declared type by
 * castView.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.activity;

import android.view.View;

import com.zenviren.cheyoufuwu.R;

public class RegisteActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.userCenter.login.activity.RegisteActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_registe_top_bar, "field 'ctbRegisteTopBar'");
    target.ctbRegisteTopBar = finder.castView(view, R.id.ctb_registe_top_bar, "field 'ctbRegisteTopBar'");
    view = finder.findRequiredView(source, R.id.et_user_phone_number, "field 'etUserPhoneNumber'");
    target.etUserPhoneNumber = finder.castView(view, R.id.et_user_phone_number, "field 'etUserPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_input_verification_code, "field 'etInputVerificationCode'");
    target.etInputVerificationCode = finder.castView(view, R.id.et_input_verification_code, "field 'etInputVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
    target.tvSendVerificationCode = finder.castView(view, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
  }

  /**
   * Nulls exactly the four fields that bind set, so the target keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ctbRegisteTopBar = null;
    target.etUserPhoneNumber = null;
    target.etInputVerificationCode = null;
    target.tvSendVerificationCode = null;
  }
}
