/*
 * Lets the user choose a new password for the phone number passed in through the launching intent.
 * The finish button validates the two password fields, sends the phone and password to the
 * presenter, and shows a progress dialog. The presenter answers through resetSuccess or resetFail,
 * and both close that dialog. The presenter is created in initData and is used by the click
 * handler and by destory, so initData must have run before either.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.login.iView.IResetPSWView;
import com.zenviren.cheyoufuwu.ui.userCenter.login.presenter.RegistPresenter;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonSearchLayout;
import com.zenviren.common.view.CommonTopBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 重置密码界面
 */
public class ResetPSWActivity extends BaseActivity implements IResetPSWView {
    @Bind(R.id.input_psw)
    CommonSearchLayout inputPsw;
    @Bind(R.id.submit_psw)
    CommonSearchLayout submitPsw;
    @Bind(R.id.bt_finish_button)
    Button btFinishButton;
    @Bind(R.id.ctb_reset_psw_top_bar)
    CommonTopBar ctbResetPswTopBar;

    private RegistPresenter presenter;
    /**
     * Intent extra key under which RetrievePswActivity passes the verified phone number; if the
     * extra is missing, phone is null.
     */
    public static final String PHONE = "phone";
    private String phone;
    private ProgressDialog dialog;
    private long uid;


    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_psw);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        phone = intent.getStringExtra(PHONE);
    }

    /**
     * Returns true only when both fields pass, showing one toast for the first failing check. The
     * order is: new password empty, confirmation empty, confirmation format, then equality. The
     * format is tested only on the confirmation, but equality is required too, so both fields end
     * up held to it.
     */
    private boolean checkPassword() {
        boolean result = false;
        String password = inputPsw.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(this, getString(R.string.password_can_not_be_empty));
        } else {
            String submitPassword = submitPsw.getText().toString();
            if (TextUtils.isEmpty(submitPassword)) {
                ToastUtil.showShortToast(this, getString(R.string.new_password_can_not_be_empty));
            } else {
                // The anchors make find() cover the whole text: 6 to 16 letters, digits, '_', '#'
                // or '@'. "abc12" (5 characters) fails, "abc_123" passes, and "abc 123" fails
                // because of the space.
                Pattern p = Pattern.compile("^[0-9a-zA-Z_#@]{6,16}$");
                Matcher m = p.matcher(submitPassword);
                boolean find = m.find();
                if (!find) {
                    ToastUtil.showShortToast(this, getString(R.string.error_password));
                } else if (!password.equals(submitPassword)) {
                    ToastUtil.showShortToast(this, getString(R.string.password_not_same));
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Nothing is sent when checkPassword fails; its toast is the only feedback.
     */
    @OnClick(R.id.bt_finish_button)
    public void onResetPSWButton(View v) {
        boolean pswCheck = checkPassword();
        if (pswCheck) {
            String password = inputPsw.getText().toString();
            presenter.resetPassword(phone, password);
            showDialog(getString(R.string.reseting_password));
        }
    }

    /**
     * One dialog is created lazily and reused, so repeated submits update the message of the same
     * dialog instead of stacking new ones.
     */
    private void showDialog(String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(this, R.style.common_dialog_style);
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    /**
     * Does nothing if no dialog was ever shown, so the presenter callbacks can call it safely in
     * any state.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void initEvent() {
        // Any title button, whatever its position, closes the screen.
        ctbResetPswTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new RegistPresenter(this);
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    /**
     * Unlike RetrievePswActivity, this does not unbind the views.
     */
    @Override
    protected void destory() {
        presenter.onDestory();
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }

    /**
     * Opens the login screen without finishing this one, so this screen stays in the back stack.
     */
    @Override
    public void resetSuccess() {
        dismiss();
        ToastUtil.showShortToast(this, getString(R.string.reset_success));
        Intent intent = new Intent(ResetPSWActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void resetFail(String errorMsg) {
        dismiss();
        ToastUtil.showShortToast(this, errorMsg);
    }
}
