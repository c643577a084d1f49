/*
 * Binds the pay-password screen's top bar, phone text, code input, send-code text and verify
 * button into the activity, and routes clicks on the last two to the activity's handlers. Lookups
 * go through findRequiredView, which raises an error naming the quoted field and method when the
 * id is missing. unbind nulls the five fields, but the click listeners stay set on the views
 * themselves.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;

public class SetPayPSWActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.userCenter.activity.SetPayPSWActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_set_pay_psw_bar, "field 'ctbSetPayPswBar'");
    target.ctbSetPayPswBar = finder.castView(view, R.id.ctb_set_pay_psw_bar, "field 'ctbSetPayPswBar'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_send_verification_code, "field 'tvSendVerificationCode' and method 'onSendVerificationCode'");
    target.tvSendVerificationCode = finder.castView(view, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has been reset on the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is captured as final, so each click calls the handler on the activity that was
        // passed to bind.
        target.onSendVerificationCode(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_verification_button, "field 'btVerificationButton' and method 'onVerificationButtonClick'");
    target.btVerificationButton = finder.castView(view, R.id.bt_verification_button, "field 'btVerificationButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onVerificationButtonClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ctbSetPayPswBar = null;
    target.tvPhoneNumber = null;
    target.etVerificationCode = null;
    target.tvSendVerificationCode = null;
    target.btVerificationButton = null;
  }
}
