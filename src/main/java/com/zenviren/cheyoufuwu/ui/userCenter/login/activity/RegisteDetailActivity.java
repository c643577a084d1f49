/*
 * Second registration step. initComponent binds the nickname field and the two password inputs and
 * reads the phone from the intent; initData creates the RegistPresenter. The button runs
 * checkPassword. Only when that passes does it send the nickname, password, session ID and phone
 * through the presenter and show a progress dialog, which registFail or registSuccess closes.
 * pause and destory are passed on to the presenter.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.MainActivity;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.login.iView.ICompleteRegistView;
import com.zenviren.cheyoufuwu.ui.userCenter.login.presenter.RegistPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonSearchLayout;
import com.zenviren.common.view.CommonTopBar;

import java.util.regex.Pattern;

/**
 * Registration step two, after RegisteActivity verified the phone given as the "phone" extra:
 * nickname and password. The registration is sent with the session the code was sent in
 * (UserManager.getPHPSESSIONID()); success leaves the user logged in and returns to the main screen.
 */
public class RegisteDetailActivity extends BaseActivity implements ICompleteRegistView {

    CommonTopBar ctbRegisteDetailTopBar;
    EditText etNickName;
    CommonSearchLayout inputPsw;
    CommonSearchLayout submitPsw;
    Button btRegiste;

    private RegistPresenter presenter;
    /**
     * Null when the intent carries no "phone" extra; it is sent as read, with no further check.
     */
    private String phone;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_registe_detail);
        ctbRegisteDetailTopBar = (CommonTopBar) findViewById(R.id.ctb_registe_detail_top_bar);
        etNickName = (EditText) findViewById(R.id.et_nick_name);
        inputPsw = (CommonSearchLayout) findViewById(R.id.input_psw);
        submitPsw = (CommonSearchLayout) findViewById(R.id.submit_psw);
        btRegiste = (Button) findViewById(R.id.bt_registe);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initEvent() {
        ctbRegisteDetailTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                // Every top-bar button just closes this step.
                finish();
            }
        });
        btRegiste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPassword()) {
                    // The first field is sent; checkPassword has already made sure it equals the
                    // repeat.
                    String password = inputPsw.getText().toString();
                    // The nickname goes out unchecked, even when it is empty. The dialog shown
                    // next is cancelable, so the back key can hide it while the request goes on.
                    presenter.completeRegistAsync(etNickName.getText().toString(), password,
                            UserManager.getInstance().getPHPSESSIONID(), phone);
                    // registSuccess or registFail dismisses it.
                    DialogUtil.showDialog(RegisteDetailActivity.this, getString(R.string.registing));
                }
            }
        });
    }

    /**
     * The rule and messages of ResetPSWActivity: both fields filled, the repeat 6 to 16 of
     * [0-9a-zA-Z_#@], and both equal. Stops at the first failure with its toast.
     */
    private boolean checkPassword() {
        String password = inputPsw.getText().toString();
        String submitPassword = submitPsw.getText().toString();
        // 0 stands for no error: resource IDs are never 0, so any message that gets set differs
        // from it.
        int error = 0;
        if (TextUtils.isEmpty(password)) {
            error = R.string.password_can_not_be_empty;
        } else if (TextUtils.isEmpty(submitPassword)) {
            error = R.string.new_password_can_not_be_empty;
        } else if (!Pattern.compile("^[0-9a-zA-Z_#@]{6,16}$").matcher(submitPassword).find()) {
            // Only the repeat is matched, and the equality test after it carries the rule over to
            // the first field. For example, abc123 passes, abc12 is too short and abc 123 has a
            // space.
            error = R.string.error_password;
        } else if (!password.equals(submitPassword)) {
            // Checked last, so a badly formed repeat reports its format before any mismatch:
            // 1234567 against abc 123 gives error_password.
            error = R.string.password_not_same;
        }
        if (error != 0) {
            ToastUtil.showShortToast(this, getString(error));
        }
        // When this is false, the caller sends nothing.
        return error == 0;
    }

    @Override
    protected void initData() {
        presenter = new RegistPresenter(this);
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {
        presenter.onPause();
    }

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

    @Override
    public void registFail(String msg) {
        DialogUtil.dismiss();
        // The inputs stay as typed, so the user can change them and press the button again.
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void registSuccess() {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, getString(R.string.regist_success));
        // MainActivity is singleTask: starting it closes the registration screens above it.
        startActivity(new Intent(this, MainActivity.class));
    }
}
