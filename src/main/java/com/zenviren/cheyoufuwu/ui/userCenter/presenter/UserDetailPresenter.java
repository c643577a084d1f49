package com.zenviren.cheyoufuwu.ui.userCenter.presenter;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.ISettingPayPSWView;

import java.lang.ref.WeakReference;

/**
 * Backs the pay-password screen with the stored user's details; nothing is asked of the server.
 */
public class UserDetailPresenter extends BasePresenter {

    private WeakReference<ISettingPayPSWView> settingPayPSWViewWeakReference;

    public UserDetailPresenter(ISettingPayPSWView view) {
        settingPayPSWViewWeakReference = new WeakReference<ISettingPayPSWView>(view);
    }

    /**
     * Hands the logged-in user's bound phone to the view; does nothing without a logged-in user.
     */
    public void getUserPhoneNumber() {
        User.UserEntity user = UserManager.getInstance().getUser();
        if (user != null && checkRefrence(settingPayPSWViewWeakReference)) {
            settingPayPSWViewWeakReference.get().setCurrentBindingPhoneNumber(user.phoneNumber);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        clearRefrence(settingPayPSWViewWeakReference);
    }
}
