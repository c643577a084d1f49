/*
 * Runs the first step of password recovery: checking a phone number by SMS code. The send-code
 * button validates the phone and asks the presenter to send a code of type RESET_PSW. The top
 * bar's button at position 2 validates the phone and the code, then asks the presenter to verify
 * them while a dialog is showing. The presenter's callbacks close that dialog; verifySuccess then
 * opens ResetPSWActivity with the phone number. The presenter is created in initData and is used
 * by both listeners and by destory.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.common.iview.ISendVerifyCodeView;
import com.zenviren.cheyoufuwu.ui.common.presenter.SendVerifyCodePresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.SendVerifyCodeButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 找回密码界面
 */
public class RetrievePswActivity extends BaseActivity implements ISendVerifyCodeView {
    @Bind(R.id.ctb_retrive_psw_top_bar)
    CommonTopBar ctbRetrivePswTopBar;
    @Bind(R.id.et_user_phone_number)
    EditText etUserPhoneNumber;
    @Bind(R.id.et_input_verification_code)
    EditText etInputVerificationCode;
    @Bind(R.id.tv_send_verification_code)
    SendVerifyCodeButton tvSendVerificationCode;

    private SendVerifyCodePresenter presenter;

    private final int DefualtCountDown = 45;
    private int countDown = DefualtCountDown;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_retrieve_psw);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        ctbRetrivePswTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                Intent intent = null;
                boolean shouldStart = false;
                switch (buttonPos) {
                    // Position 0 closes the screen; position 2 submits; any other position is
                    // ignored.
                    case 0:
                        finish();
                        break;
                    case 2:
                        boolean isphone = checkPhoneNumber();
                        // Each check shows its own toast before returning false, so returning here
                        // needs no extra message.
                        if (!isphone) return;
                        boolean isCodeReady = checkSmsCode();
                        if (!isCodeReady) return;
                        String phone = etUserPhoneNumber.getText().toString();
                        String code = etInputVerificationCode.getText().toString();
                        presenter.verifySmsCode(phone, code);
                        // The dialog is shown after the request is issued, and only verifySuccess
                        // or verifyFail dismisses it.
                        DialogUtil.showDialog(RetrievePswActivity.this, getString(R.string.verifing_code));
                        break;
                    default:
                        break;
                }
                if (shouldStart)
                    startActivity(intent);
            }
        });
        tvSendVerificationCode.setOnVerifySendingListener(new SendVerifyCodeButton.OnButtonClickListener() {
            @Override
            public boolean onSended(View v) {
                boolean result = true;
                boolean isPhoneNumber = checkPhoneNumber();
                if (!isPhoneNumber) {
                    result = false;
                } else {
                    String phone = etUserPhoneNumber.getText().toString();
                    presenter.sendVerifycode(phone, SendVerifyCodePresenter.RESET_PSW);
                }
                return result;
            }
        });
    }

    private boolean checkPhoneNumber() {
        boolean result = false;
        String phone = etUserPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, getString(R.string.phone_number_can_not_be_empty));
        } else {
            // Accepts 11 digits: 13 followed by any digit, 15 followed by a digit other than 4, or
            // 18 followed by 0 or 5 to 9, then 8 more digits. "13812345678" passes, while
            // "15412345678" and "18112345678" fail.
            Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
            Matcher m = p.matcher(phone);
            boolean find = m.find();
            if (!find) {
                ToastUtil.showShortToast(this, getString(R.string.error_phone_number));
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Checks only that the code is not empty; length and content are left to the presenter's
     * verification.
     */
    private boolean checkSmsCode() {
        boolean result;
        String code = etInputVerificationCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(this, getString(R.string.verifycode_can_not_be_empty));
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    protected void initData() {
        presenter = new SendVerifyCodePresenter(this);
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // After this the bound view fields are null, so the presenter lets go of this view first.
        presenter.onDestory();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }


    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    /**
     * Closes the dialog opened by sending() and confirms that the code went out.
     */
    @Override
    public void sended(int code) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, getString(R.string.sended));
    }

    @Override
    public void fail(String msg) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, msg);
    }

    /**
     * Called by the presenter while a code request is in flight; sended or fail closes this
     * dialog.
     */
    @Override
    public void sending() {
        DialogUtil.showDialog(this, getString(R.string.sending_verifycode));
    }

    /**
     * Reads the phone from the field again at callback time, so text edited after submitting is
     * what gets passed on. This screen is not finished, so going back from the reset screen
     * returns here.
     */
    @Override
    public void verifySuccess() {
        DialogUtil.dismiss();
        String phone = etUserPhoneNumber.getText().toString();
        Intent intent = new Intent(RetrievePswActivity.this, ResetPSWActivity.class);
        intent.putExtra(ResetPSWActivity.PHONE, phone);
        startActivity(intent);
    }

    /**
     * Shows the presenter's error text as given, after closing the verifying dialog.
     */
    @Override
    public void verifyFail(String errorMsg) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, errorMsg);
    }
}
