/*
 * Backs the user center and settings screens: each constructor fills one weak view reference and
 * registers on the bus. Profile fields reach the user center view from three sources: the cached
 * user in UserManager, a GetUserInfoTask fetch that writes the fetched user back into UserManager,
 * and an avatar upload whose returned URL is stored in UserManager and then shown. logout runs
 * LogoutTask and, on an OK status, marks the user logged out and posts OnLogoutSuccessEvent.
 * onDestory stops both tasks, clears both references and unregisters.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.presenter;

import android.os.AsyncTask;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.entity.PhotoResult;
import com.zenviren.cheyoufuwu.ui.common.event.OnLogoutSuccessEvent;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.ISettingView;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IUserCenterView;
import com.zenviren.cheyoufuwu.ui.userCenter.login.task.LogoutTask;
import com.zenviren.cheyoufuwu.ui.userCenter.task.GetUserInfoTask;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.ObjectUtil;

import java.io.File;
import java.lang.ref.WeakReference;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserCenterPresenter extends BasePresenter {

    /**
     * Set only by the IUserCenterView constructor and null on a presenter built for settings, so
     * the profile and upload methods need that constructor.
     */
    private WeakReference<IUserCenterView> userCenterView;
    /**
     * Set only by the ISettingView constructor; only logout's callbacks use it.
     */
    private WeakReference<ISettingView> settingViewWeakReference;
    /**
     * Task handles are kept so onDestory can stop whichever tasks were started.
     */
    private AsyncTask userInfoTask;
    private AsyncTask logoutTask;


    public UserCenterPresenter(IUserCenterView userCenterView) {
        this.userCenterView = new WeakReference<IUserCenterView>(userCenterView);
        BusProvider.getInstance().register(this);
    }

    public UserCenterPresenter(ISettingView settingView) {
        this.settingViewWeakReference= new WeakReference<ISettingView>(settingView);
        BusProvider.getInstance().register(this);
    }



    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        stopTask(userInfoTask);
        stopTask(logoutTask);
        clearRefrence(userCenterView);
        clearRefrence(settingViewWeakReference);
        BusProvider.getInstance().unregister(this);
    }



    /**
     * Reads the cached user synchronously, with no task and no reference check, so it needs a
     * logged-in user and a live view.
     */
    public void getUserInfoFromDB() {
        User.UserEntity userEntity = UserManager.getInstance().getUser();

        userCenterView.get().setUserHeadImage(userEntity.headImg);
        userCenterView.get().setUserNickName(userEntity.nickname);
        userCenterView.get().setUserVipLevel(userEntity.currentVIPLevel);
        userCenterView.get().setUserIntegral(userEntity.integral);
        userCenterView.get().setUserTypeImage(userEntity.identityType);
        userCenterView.get().setUserGrowthValue(userEntity.currentGrowthValue);
    }

    public void getUserInfo() {
        userInfoTask = new GetUserInfoTask(CheYouApplication.getInstance(), new UITaskCallBack<ReturnMes<User>>() {
            @Override
            public void onPreExecute() {
                if (checkRefrence(userCenterView)) {
                    userCenterView.get().onLoading();
                }
            }

            @Override
            public void onPostExecute(ReturnMes<User> userReturnMes) {
                if (checkRefrence(userCenterView)) {
                    // A null object in the returned message is treated as a failure and its
                    // errorInfo text is shown; in both branches onLoaded ends the loading state.
                    User userInfo = userReturnMes.object;
                    if (userInfo != null) {
                        userCenterView.get().setUserHeadImage(userInfo.user.headImg);
                        userCenterView.get().setUserNickName(userInfo.user.nickname);
                        userCenterView.get().setUserVipLevel(userInfo.user.currentVIPLevel);
                        userCenterView.get().setUserIntegral(userInfo.user.integral);
                        userCenterView.get().setUserTypeImage(userInfo.user.identityType);
                        userCenterView.get().setUserGrowthValue(userInfo.user.currentGrowthValue);
                        // Saving the fetched user keeps later getUserInfoFromDB calls in step with
                        // what the screen now shows.
                        UserManager.getInstance().setUser(userInfo.user);
                    } else {
                        userCenterView.get().onLoadFail(userReturnMes.errorInfo.errorMsg);
                    }
                    userCenterView.get().onLoaded();
                }
            }

            @Override
            public void onExecuteError(String error) {
                if (checkRefrence(userCenterView)) {
                    // A task error ends loading before the failure text is shown.
                    userCenterView.get().onLoaded();
                    userCenterView.get().onLoadFail(error);
                }
            }
        }).excuteProxy((Void[]) null);
    }

    //上传头像图片
    public void uploadImage(long userId, final String type, File image) {
        // Loading is switched on directly, without a reference check, before the upload is queued.
        userCenterView.get().onLoading();
        // The upload goes through a Retrofit callback rather than an AsyncTask, so there is no
        // handle for onDestory to stop; the reference checks inside the callback cover a view that
        // has gone.
        AppServerFactory.getFactory().getFileOperation().uploadImage(type, image, new BaseCallBack<PhotoResult>() {
            @Override
            public void success(PhotoResult photoResult, Response response) {
                if (checkRefrence(userCenterView)) {
                    // Retrofit's success only means a response body arrived; the body's own
                    // success flag picks the outcome, and a null body is reported with a null
                    // message.
                    if (photoResult != null && photoResult.success) {
                        //上传成功
                        if (ObjectUtil.checkObject(photoResult.result)) {
                            String imageUrl = photoResult.result.userHeadImageUrl;
                            // The new URL is stored before it is shown so the cached user matches
                            // the screen.
                            UserManager.getInstance().setUserHeadImg(imageUrl);
                            userCenterView.get().setUserHeadImage(imageUrl);
                            userCenterView.get().onLoaded();
                        }
                    } else {
                        userCenterView.get().onLoadFail(photoResult != null ? photoResult.message : null);
                    }
                    userCenterView.get().onLoaded();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (checkRefrence(userCenterView)) {
                    userCenterView.get().onLoadFail(error.getMessage());
                    userCenterView.get().onLoaded();
                }
            }
        });
    }

    public void logout(long userid) {
        logoutTask = new LogoutTask(CheYouApplication.getInstance(), userid, new UITaskCallBack<ReturnMes>() {
            @Override
            public void onPreExecute() {
                if (checkRefrence(settingViewWeakReference)) {
                    settingViewWeakReference.get().onLoading();
                }
            }

            @Override
            public void onPostExecute(ReturnMes returnMes) {
                if (checkRefrence(settingViewWeakReference)) {
                    // Only an exact "OK" status counts as success; the view is told first, then
                    // UserManager marks the user logged out and the bus announces it to other
                    // subscribers.
                    if (returnMes.status.equals("OK")) {
                        settingViewWeakReference.get().logoutSeccuss();
                        UserManager.getInstance().setUserLogout();
                        BusProvider.getInstance().post(new OnLogoutSuccessEvent());
                    } else {
                        settingViewWeakReference.get().logoutFail(returnMes.errorInfo.errorMsg);
                    }
                    settingViewWeakReference.get().onLoaded();
                }
            }

            @Override
            public void onExecuteError(String error) {
                if (checkRefrence(settingViewWeakReference)) {
                    // As in getUserInfo, a task error ends the loading state before the failure
                    // text is passed to the view.
                    settingViewWeakReference.get().onLoaded();
                    settingViewWeakReference.get().logoutFail(error);
                }
            }
        }).excuteProxy((Void[]) null);
    }
}
