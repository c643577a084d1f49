/*
 * Offers a logout button that sends the stored user's id to UserCenterPresenter and shows a wait
 * dialog while the request runs. The presenter answers through logoutSeccuss, which toasts and
 * closes the screen, or through logoutFail, which toasts the error and keeps the screen open. The
 * presenter is created in initData and released in destory.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.ISettingView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.UserCenterPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;

/**
 * Settings: logout through UserCenterPresenter, which clears the stored user and posts
 * OnLogoutSuccessEvent so the user centre redraws. Success closes the screen.
 */
public class SettingActivity extends BaseActivity implements ISettingView {

    CommonTopBar ctbSettingTopBar;
    Button btLogout;

    private UserCenterPresenter presenter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        ctbSettingTopBar = (CommonTopBar) findViewById(R.id.ctb_setting_top_bar);
        btLogout = (Button) findViewById(R.id.bt_logout);
    }

    @Override
    protected void initEvent() {
        ctbSettingTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                finish();
            }
        });
        btLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user there is no one to log out.
                User.UserEntity user = UserManager.getInstance().getUser();
                if (user != null) {
                    // The presenter is assigned in initData, so this tap relies on initData having
                    // run before it.
                    presenter.logout(user.userid);
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new UserCenterPresenter(this);
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {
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
    public void logoutSeccuss() {
        ToastUtil.showShortToast(this, getString(R.string.logout_success));
        // Closing the screen returns the user to the screen that opened settings.
        finish();
    }

    @Override
    public void logoutFail(String errorMsg) {
        // The screen stays open so the user can try again.
        ToastUtil.showShortToast(this, errorMsg);
    }

    @Override
    public void onLoading() {
        // The dialog shown here is dismissed in onLoaded.
        DialogUtil.showDialog(this, getString(R.string.please_wait));
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();
    }

    @Override
    public void onLoadFail(String msg) {
    }
}
