/*
 * First registration step: the user enters a phone number, asks for an SMS code, then submits it
 * for verification before moving on to the details screen. Clicks on the top bar and the send-code
 * button are checked locally first, then handed to a SendVerifyCodePresenter, and results arrive
 * through the ISendVerifyCodeView callbacks below. Progress dialogs opened by sending() or by the
 * next-step click are dismissed in sended, fail, verifySuccess and verifyFail. Both listeners call
 * the presenter created in initData, so it must exist before the first click.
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

public class RegisteActivity extends BaseActivity implements ISendVerifyCodeView {


    @Bind(R.id.ctb_registe_top_bar)
    CommonTopBar ctbRegisteTopBar;
    @Bind(R.id.et_user_phone_number)
    EditText etUserPhoneNumber;
    @Bind(R.id.et_input_verification_code)
    EditText etInputVerificationCode;

    @Bind(R.id.tv_send_verification_code)
    SendVerifyCodeButton tvSendVerificationCode;
    /**
     * Created in initData and released in destory; every send or verify request goes through it.
     */
    private SendVerifyCodePresenter sendVerifyCodePresenter;
    private final int DefualtCountDown = 45;

    private int countDown = DefualtCountDown;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_registe);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        ctbRegisteTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                boolean isStart = false;
                Intent intent = null;
                // Position 0 closes the screen and position 2 starts verification; any other
                // position is ignored.
                switch (buttonPos){
                    case 0://返回
                        finish();
                        isStart = false;
                        break;
                    case 2://下一步
                        // Each check shows its own toast on failure, so returning here needs no
                        // further message. The phone is checked first, so when both fields are
                        // empty only the phone problem is reported.
                        boolean isphone = checkPhoneNumber();
                        if(!isphone)
                            return;

                        boolean isCodeReady = checkSmsCode();
                        if(!isCodeReady)
                            return;

                        String phone = etUserPhoneNumber.getText().toString();
                        String code = etInputVerificationCode.getText().toString();
                        // verifySuccess and verifyFail each dismiss the dialog that is shown next.
                        sendVerifyCodePresenter.verifySmsCode(phone, code);

                        DialogUtil.showDialog(RegisteActivity.this,getString(R.string.verifing_code));

                        isStart = false;
                        break;
                    default:
                        break;
                }
                if(isStart){
                    startActivity(intent);
                }
            }
        });

        tvSendVerificationCode.setOnVerifySendingListener(new SendVerifyCodeButton.OnButtonClickListener() {
            @Override
            public boolean onSended(View v) {
                // Returns false without calling the presenter when the number is invalid, and true
                // once a send has been requested.
                boolean  isPhoneNumber = checkPhoneNumber();
                if(!isPhoneNumber)
                    return false;

                String phone = etUserPhoneNumber.getText().toString();
                sendVerifyCodePresenter.sendVerifycode(phone, SendVerifyCodePresenter.REGIST);
                return true;
            }
        });
    }

    /**
     * 校验手机号码
     */

    private boolean checkPhoneNumber(){
        String phone = etUserPhoneNumber.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showShortToast(this, getString(R.string.phone_number_can_not_be_empty));
            return false;
        }

        // Accepts exactly 11 digits: 13 followed by any digit, 15 followed by any digit except 4,
        // or 18 followed by 0 or 5-9, and then eight more digits. For example, 13812345678 passes,
        // while 15412345678 and 18112345678 fail on the third digit.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
        Matcher m = p.matcher(phone);

        // Both anchors are in the pattern, so find() succeeds only when the whole input matches;
        // leading spaces or a twelfth digit are rejected.
        if(!m.find()){
            ToastUtil.showShortToast(this,  getString(R.string.error_phone_number));
            return false;
        }
        return true;
    }

    /**
     * 检查验证码
     */
    private boolean checkSmsCode(){
        // Only emptiness is checked here; the code's length and content are left to verifySmsCode.
        String code = etInputVerificationCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            ToastUtil.showShortToast(this, getString(R.string.verifycode_can_not_be_empty));
            return false;
        }
        return true;
    }
    @Override
    protected void initData() {

        // Hands this activity to the presenter as its ISendVerifyCodeView.
        sendVerifyCodePresenter = new SendVerifyCodePresenter(this);
    }
    @Override
    protected void pause() {

    }
    @Override
    protected void resume() {

    }
    @Override
    protected void destory() {
        // Unbinding nulls every bound view, so the presenter lets go of this view first and a late
        // reply touches none of them.
        sendVerifyCodePresenter.onDestory();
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
     * Closes the dialog opened by sending() and confirms the send with a toast.
     */
    @Override
    public void sended(int code) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(RegisteActivity.this, getString(R.string.sended));
    }

    /**
     * Closes any open progress dialog and shows the failure message unchanged.
     */
    @Override
    public void fail(String msg) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(RegisteActivity.this, msg);
    }

    @Override
    public void sending() {
        DialogUtil.showDialog(this, getString(R.string.sending_verifycode));
    }

    @Override
    public void verifySuccess() {
        DialogUtil.dismiss();
        String phone = etUserPhoneNumber.getText().toString();
        Intent intent = new Intent(RegisteActivity.this, RegisteDetailActivity.class);
        intent.putExtra("phone",phone);
        startActivity(intent);
    }

    @Override
    public void verifyFail(String errorMsg) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, errorMsg);


    }
}
