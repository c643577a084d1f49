/*
 * Phone-and-password login screen. initComponent binds the views, initEvent wires the top bar, the
 * login button and the two links, and initData creates the presenter that onLoginButtonClick
 * calls. A valid form sends the request and shows a progress dialog that the back key can't
 * cancel. The presenter answers through loginSuccess or loginFail, and each of them closes that
 * dialog; pause and destory are passed on to the presenter.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.login.iView.ILoginView;
import com.zenviren.cheyoufuwu.ui.userCenter.login.presenter.LoginPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;

import java.util.regex.Pattern;

/**
 * Login by phone number and password through LoginPresenter.AsynLogin, which also keeps the auth
 * cookies. Success finishes the screen: its callers check UserManager.isLogin() again on resume.
 * The top bar's right button opens the registration; the links below open the SMS-code login and
 * the password retrieval.
 */
public class LoginActivity extends BaseActivity implements ILoginView {

    /**
     * Bound in initComponent and null until then.
     */
    CommonTopBar ctbLoginTopBar;
    EditText etUserPhoneNumber;
    EditText etUserPassword;
    Button btLogin;
    TextView tvVerifyLogin;
    TextView tvForgetPassword;

    /**
     * Created in initData; the login button's handler needs it to exist by the first click.
     */
    private LoginPresenter loginPresenter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ctbLoginTopBar = (CommonTopBar) findViewById(R.id.ctb_login_top_bar);
        etUserPhoneNumber = (EditText) findViewById(R.id.et_user_phone_number);
        etUserPassword = (EditText) findViewById(R.id.et_user_password);
        btLogin = (Button) findViewById(R.id.bt_login);
        tvVerifyLogin = (TextView) findViewById(R.id.tv_verify_login);
        tvForgetPassword = (TextView) findViewById(R.id.tv_forget_password);
    }

    @Override
    protected void initEvent() {
        ctbLoginTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                if (buttonPos == 2) {//注册
                    startActivity(new Intent(LoginActivity.this, RegisteActivity.class));
                } else {
                    // Every position other than 2 closes the screen without logging in.
                    finish();
                }
            }
        });
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginButtonClick();
            }
        });
        tvVerifyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, VerifyLoginActivity.class));
            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RetrievePswActivity.class));
            }
        });
    }

    /**
     * The phone is checked as RegisteActivity and VerifyLoginActivity check it, then the password
     * for emptiness only; each failure shows its own toast and no request is sent.
     */
    private void onLoginButtonClick() {
        String phone = etUserPhoneNumber.getText().toString();
        String password = etUserPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, getString(R.string.phone_number_can_not_be_empty));
        } else if (!Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$").matcher(phone).find()) {
            // Reached when the phone is not 11 digits beginning with 13, 15 (but not 154), 180 or
            // 185 to 189. For example, 13812345678 passes, while 14712345678 and the ten-digit
            // 1381234567 fail.
            ToastUtil.showShortToast(this, getString(R.string.error_phone_number));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(this, getString(R.string.password_can_not_be_empty));
        } else {
            // Sent only after all three checks pass. The dialog shown next is not cancelable, so
            // the back key cannot close it while the request runs.
            loginPresenter.AsynLogin(phone, password);
            // loginSuccess or loginFail dismisses it.
            DialogUtil.showDialog(this, getString(R.string.loging), false);
        }
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {
        // Passed on to the presenter; this screen's own resume does nothing.
        loginPresenter.onPause();
    }

    @Override
    protected void destory() {
        loginPresenter.onDestory();
    }

    @Override
    protected void onNetWorkReConnected() {
    }

    @Override
    protected void onNetWorkConnectFail() {
    }

    /**
     * Nothing to do here, because the click handler has already shown the progress dialog.
     */
    @Override
    public void onLoging() {
    }

    @Override
    public void loginFail(String msg) {
        DialogUtil.dismiss();
        // msg is shown as the presenter gives it, and the form keeps its input so the user can try
        // again.
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void loginSuccess() {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, getString(R.string.login_success));
        // Returns to whichever screen opened the login.
        finish();
    }
}
