/*
 * Looks up each view of the verify-login screen in the given source by resource id, casts it and
 * stores it in the matching field of the target activity. It also wires the login button's click
 * to the activity's handler. bind must run after the layout is set, because findRequiredView fails
 * on a missing view and its message quotes the description passed in. unbind nulls the same five
 * fields so the activity stops holding those views.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.SendVerifyCodeButton;

public class VerifyLoginActivity$$ViewBinder<T extends VerifyLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_verify_and_login_top_bar, "field 'ctbVerifyAndLoginTopBar'");
    target.ctbVerifyAndLoginTopBar = finder.castView(view, R.id.ctb_verify_and_login_top_bar, "field 'ctbVerifyAndLoginTopBar'");
    view = finder.findRequiredView(source, R.id.et_user_phone_number, "field 'etUserPhoneNumber'");
    target.etUserPhoneNumber = finder.castView(view, R.id.et_user_phone_number, "field 'etUserPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_input_verification_code, "field 'etInputVerificationCode'");
    target.etInputVerificationCode = finder.castView(view, R.id.et_input_verification_code, "field 'etInputVerificationCode'");
    // One view serves both a field and a click method, so the description names both, and the
    // listener below is set on this same view object.
    view = finder.findRequiredView(source, R.id.bt_verify_and_login, "field 'btVerifyAndLogin' and method 'onVerifyAndLoginButtonClick'");
    target.btVerifyAndLogin = finder.castView(view, R.id.bt_verify_and_login, "field 'btVerifyAndLogin'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onVerifyAndLoginButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
    target.tvSendVerificationCode = finder.castView(view, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
  }

  @Override public void unbind(T target) {
    target.ctbVerifyAndLoginTopBar = null;
    target.etUserPhoneNumber = null;
    target.etInputVerificationCode = null;
    target.btVerifyAndLogin = null;
    target.tvSendVerificationCode = null;
  }
}
