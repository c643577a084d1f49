/*
 * Lets the user set a payment password after verifying the current phone number. It binds its
 * views and closes on the top bar's button. In initData it creates a UserDetailPresenter that
 * fetches the bound number. The presenter answers through the ISettingPayPSWView callbacks, and of
 * these only setCurrentBindingPhoneNumber acts, showing the masked number in a formatted prompt.
 * The two click handlers are wired by the binder and have empty bodies.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.ISettingPayPSWView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.UserDetailPresenter;
import com.zenviren.common.view.CommonTopBar;

public class SetPayPSWActivity extends BaseActivity implements ISettingPayPSWView {
    @Bind(R.id.ctb_set_pay_psw_bar)
    CommonTopBar ctbSetPayPswBar;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.et_verification_code)
    EditText etVerificationCode;
    @Bind(R.id.tv_send_verification_code)
    TextView tvSendVerificationCode;
    @Bind(R.id.bt_verification_button)
    Button btVerificationButton;

    private UserDetailPresenter mPresenter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_pay_psw);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        ctbSetPayPswBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View v, int position) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new UserDetailPresenter(this);
        mPresenter.getUserPhoneNumber();
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // The presenter is released before the views are unbound. This relies on initData having
        // run, since mPresenter is only assigned there.
        mPresenter.onDestory();
        mPresenter = null;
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

    @Override
    public void setCurrentBindingPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // The first part equals substring(0, 3), so "12345678901" becomes "123****8901". A
            // non-empty number shorter than 7 characters throws StringIndexOutOfBoundsException.
            phoneNumber = phoneNumber.substring(0, phoneNumber.length() - phoneNumber.substring(3).length()) + "****" +phoneNumber.substring(7);
            // The masked number fills the format placeholder of the prompt string.
            tvPhoneNumber.setText(String.format(getString(R.string.please_input_current_phone_verification_code), phoneNumber));
        }
    }

    @OnClick(R.id.tv_send_verification_code)
    public void onSendVerificationCode(View v) {

    }

    @OnClick(R.id.bt_verification_button)
    public void onVerificationButtonClick(View v) {

    }


}
