/*
 * Screen that logs a user in with a phone number and an SMS code. initComponent inflates the
 * layout and binds the views, initData creates the two presenters, and initEvent wires the back
 * button and the send-code button. The presenters must exist before the send-code listener or the
 * login button fires. Input is checked here (phone pattern, non-empty code) before any presenter
 * call, and the presenters answer through the ILoginView and ISendVerifyCodeView callbacks below,
 * which dismiss the progress dialog and toast the outcome.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.MainActivity;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.common.iview.ISendVerifyCodeView;
import com.zenviren.cheyoufuwu.ui.common.presenter.SendVerifyCodePresenter;
import com.zenviren.cheyoufuwu.ui.userCenter.login.iView.ILoginView;
import com.zenviren.cheyoufuwu.ui.userCenter.login.presenter.LoginPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.SendVerifyCodeButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyLoginActivity extends BaseActivity implements ILoginView,ISendVerifyCodeView {

    @Bind(R.id.ctb_verify_and_login_top_bar)
    CommonTopBar ctbVerifyAndLoginTopBar;
    @Bind(R.id.et_user_phone_number)
    EditText etUserPhoneNumber;
    @Bind(R.id.et_input_verification_code)
    EditText etInputVerificationCode;
    @Bind(R.id.bt_verify_and_login)
    Button btVerifyAndLogin;
    @Bind(R.id.tv_send_verification_code)
    SendVerifyCodeButton tvSendVerificationCode;
    private LoginPresenter loginPresenter;
    private SendVerifyCodePresenter sendVerifyCodePresenter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_login);
        ButterKnife.bind(this);
    }


    @Override
    protected void initEvent() {

        // buttonPos is ignored, so any title button simply closes the screen.
        ctbVerifyAndLoginTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                finish();
            }
        });

        tvSendVerificationCode.setOnVerifySendingListener(new SendVerifyCodeButton.OnButtonClickListener() {

            // Returns false without sending a request when the phone check fails, since the check
            // has already shown its toast. Returns true as soon as the request is handed to the
            // presenter, before any reply arrives.
            @Override
            public boolean onSended(View v) {
                boolean isPhoneNumber = checkPhoneNumber();
                if(!isPhoneNumber){
                    return false;
                }
                String phone = etUserPhoneNumber.getText().toString();
                sendVerifyCodePresenter.sendVerifycode(phone,SendVerifyCodePresenter.SMS_VERIFY_LOGIN);
                return true;
            }
        });
    }

    /**
     * Empty text and text that fails the pattern get different toast messages, and both return
     * false.
     */
    private boolean checkPhoneNumber(){
        String phone = etUserPhoneNumber.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, getString(R.string.phone_number_can_not_be_empty));
            return false;
        } else {
            Pattern p;
            Matcher m;
            // 11-digit mobile number starting with 13, 15 or 18
            p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
            m = p.matcher(phone);
            // The pattern is anchored with ^ and $, so find() works as a full match. For example,
            // "13812345678" passes. "1381234567" fails because it has ten digits, "15412345678"
            // fails because 15 may not be followed by 4, and "18412345678" fails because 18 is
            // followed only by 0 or 5 to 9.
            boolean find = m.find();
            if (!find) {
                ToastUtil.showShortToast(this, getString(R.string.error_phone_number));
                return false;
            }
        }
        return true;
    }

    /**
     * Only an empty code is rejected; no length or digit check is made here.
     */
    private boolean checkSmsCode(){
        String code = etInputVerificationCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(this, getString(R.string.verifycode_can_not_be_empty));
            return false;
        }
        return true;
    }

    /**
     * The phone is checked first, so when both fields are bad only the phone toast shows. The
     * dialog opens right after the request is started, and loginSuccess or loginFail dismisses it.
     */
    @OnClick(R.id.bt_verify_and_login)
    public void onVerifyAndLoginButtonClick(View v) {
        boolean isphone = checkPhoneNumber();
        if(isphone){
            boolean isCodeReady = checkSmsCode();
            if(isCodeReady){
                String phone = etUserPhoneNumber.getText().toString();
                String code = etInputVerificationCode.getText().toString();

                loginPresenter.AsynVerifyLogin(phone,code);
                DialogUtil.showDialog(this,getString(R.string.loging),false);
            }
        }
    }

    @Override
    protected void initData() {
        // LoginPresenter keeps this screen only through a weak reference.
        loginPresenter=new LoginPresenter(this);
        sendVerifyCodePresenter=new SendVerifyCodePresenter(this);
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // After this, LoginPresenter's network callbacks return without touching the screen.
        loginPresenter.onDestory();
        sendVerifyCodePresenter.onDestory();
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }
    @Override
    public void onLoging() {
    }

    @Override
    public void loginFail(String msg) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this,msg);
    }

    @Override
    public void loginSuccess() {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this,getString(R.string.login_success));
        // This screen is not finished, so it stays on the back stack under MainActivity.
        Intent intent=new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void sended(int verifyCodeType) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this,getString(R.string.sended));
    }

    @Override
    public void fail(String msg) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this,msg);
    }

    @Override
    public void sending() {
    }

    @Override
    public void verifySuccess() {
        DialogUtil.dismiss();
    }

    @Override
    public void verifyFail(String errorMsg) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this,errorMsg);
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
}
