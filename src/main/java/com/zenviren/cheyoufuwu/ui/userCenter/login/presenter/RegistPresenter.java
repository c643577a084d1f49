/*
 * Serves three screens, one for completing registration, one for resetting a password and one for
 * sending or checking SMS codes. Each constructor fills only one of the three weak view
 * references. Each method reaches only the reference that its matching constructor sets, so a
 * presenter may be used only with the methods for the view it was built with. SMS-code work goes
 * to a fresh SendVerifyCodePresenter on each call. Tasks kept in fields are cancelled by onPause
 * or onDestory, and onDestory also releases all view references, after which completeRegistAsync's
 * callbacks return early.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.presenter;

import android.os.AsyncTask;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.entity.UserResult;
import com.zenviren.cheyoufuwu.ui.common.event.OnLoginSuccessEvent;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.iview.ISendVerifyCodeView;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.presenter.SendVerifyCodePresenter;
import com.zenviren.cheyoufuwu.ui.userCenter.login.iView.ICompleteRegistView;
import com.zenviren.cheyoufuwu.ui.userCenter.login.iView.IResetPSWView;
import com.zenviren.cheyoufuwu.ui.userCenter.login.task.CompleteRegistTask;
import com.zenviren.cheyoufuwu.ui.userCenter.login.task.ResetPasswordTask;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;

import java.lang.ref.WeakReference;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegistPresenter implements IActivity {

    private WeakReference<ICompleteRegistView> completeRegistViewWeakReference;
    /**
     * Set by completeRegist and cancelled in onPause.
     */
    AsyncTask completeTask;
    private WeakReference<IResetPSWView> resetPSWViewWeakReference;
    private WeakReference<ISendVerifyCodeView> sendVerifyCodeViewWeakReference;
    AsyncTask resetPswVerifyTask;
    AsyncTask verifyTask;
    AsyncTask sendCodeTask;

    /**
     * Only the registration reference is set; the other two stay null.
     */
    public RegistPresenter(ICompleteRegistView view){

        completeRegistViewWeakReference = new WeakReference<ICompleteRegistView>(view);
    }


    public RegistPresenter(IResetPSWView view){

        resetPSWViewWeakReference = new WeakReference<IResetPSWView>(view);
    }

    /**
     * This is the constructor that the sendRetrivePSWVerifyCode and verifyResetPSWSmsCode methods
     * need.
     */
    public RegistPresenter(ISendVerifyCodeView view){

        sendVerifyCodeViewWeakReference = new WeakReference<ISendVerifyCodeView>(view);
    }

    public void sendRetrivePSWVerifyCode(final String phone) {
        // Built anew on each call with the view taken from the weak reference at that moment. It
        // is not kept in a field, so onPause and onDestory never reach it.
        SendVerifyCodePresenter codePresenter = new SendVerifyCodePresenter(sendVerifyCodeViewWeakReference.get());
        // Uses the RESET_PSW code type, whereas the login screen sends SMS_VERIFY_LOGIN.
        codePresenter.sendVerifycode(phone, SendVerifyCodePresenter.RESET_PSW);
    }

    public void resetPassword(String phone, String psw) {
        // Kept in a field so onDestory can cancel it.
        resetPswVerifyTask = new ResetPasswordTask(CheYouApplication.getInstance(), phone, psw, new UITaskCallBack<ReturnMes>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ReturnMes returnMes) {
                // Success depends on the status string alone. The comparison is called on the
                // literal, so a null status counts as failure instead of throwing.
                if ("OK".equals(returnMes.status)) {
                    resetPSWViewWeakReference.get().resetSuccess();
                } else {
                    resetPSWViewWeakReference.get().resetFail(returnMes.errorInfo.errorMsg);
                }
            }

            @Override
            public void onExecuteError(String errorMsg) {
                resetPSWViewWeakReference.get().resetFail(errorMsg);
            }
        }).excuteProxy((Void[]) null);
    }

    @Override
    public void onPause() {
        // Each tracked task is cancelled at most once; the resetPassword task is cancelled in
        // onDestory instead.
        if(sendCodeTask!=null && !sendCodeTask.isCancelled()){
            sendCodeTask.cancel(true);
        }
        if(verifyTask!=null && !verifyTask.isCancelled()){
            verifyTask.cancel(true);
        }

        if(completeTask!=null && !completeTask.isCancelled()){
            completeTask.cancel(true);
        }
    }

    @Override
    public void onResume() {

    }

    /**
     * The reset task is cancelled here and not in onPause, so it keeps running while the screen is
     * in the background.
     */
    @Override
    public void onDestory() {
        if(resetPswVerifyTask!=null && !resetPswVerifyTask.isCancelled()){
            resetPswVerifyTask.cancel(true);
        }

        // Each reference is cleared and nulled only when set, so repeated calls do nothing more.
        if(sendVerifyCodeViewWeakReference!=null){
            sendVerifyCodeViewWeakReference.clear();
            sendVerifyCodeViewWeakReference=null;
        }
        if(completeRegistViewWeakReference!=null){
            completeRegistViewWeakReference.clear();
            completeRegistViewWeakReference=null;
        }
        if(resetPSWViewWeakReference!=null){
            resetPSWViewWeakReference.clear();
            resetPSWViewWeakReference=null;
        }
    }

    public void verifyResetPSWSmsCode(final String phone, final String code) {
        // As with sending, a new SendVerifyCodePresenter does the check and reports to the same
        // view.
        SendVerifyCodePresenter codePresenter = new SendVerifyCodePresenter(sendVerifyCodeViewWeakReference.get());
        codePresenter.verifySmsCode(phone,code);
    }

    public void completeRegist(String nickName, String password, long uid) {

        // This path takes a numeric uid, while completeRegistAsync takes sid and phone.
        completeTask = new CompleteRegistTask(CheYouApplication.getInstance(), nickName, password, uid, new UITaskCallBack<ReturnMes<User>>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ReturnMes<User> returnMes) {
                User user = returnMes.object;
                if (user != null) {
                    // The view is told before the user is stored, the reverse of the login paths.
                    completeRegistViewWeakReference.get().registSuccess();
                    UserManager.getInstance().setUser(user.user);
                } else {
                    completeRegistViewWeakReference.get().registFail(returnMes.errorInfo.errorMsg);
                }
            }

            @Override
            public void onExecuteError(String errorMsg) {
                completeRegistViewWeakReference.get().registFail(errorMsg);
            }
        }).excuteProxy((Void[]) null);
    }

    public void completeRegistAsync(String nickName, String password, String sid, String phone) {

        AppServerFactory.getFactory().getUserOperation().regist(nickName, password, sid, phone, new BaseCallBack<UserResult>() {
            @Override
            public void success(UserResult userResult, Response response) {
                // onDestory has let go of the view when the screen was left before the reply came.
                if (completeRegistViewWeakReference == null) return;
                if (userResult != null&&userResult.success) {
                    // Reads userResult.user without a check, so a successful reply must always
                    // carry a user.
                    User.UserEntity result = userResult.user.user;
                    UserManager.getInstance().setUser(result);
                    completeRegistViewWeakReference.get().registSuccess();
                    // Finishing registration posts the same OnLoginSuccessEvent as a login, but
                    // unlike the login paths it stores no cookies.
                    BusProvider.getInstance().post(new OnLoginSuccessEvent());
                } else {
                    completeRegistViewWeakReference.get().registFail(userResult == null ? null : userResult.message);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Returns early once onDestory has released the view.
                if (completeRegistViewWeakReference == null) return;
                completeRegistViewWeakReference.get().registFail(error.getMessage());
            }
        });
    }
}
