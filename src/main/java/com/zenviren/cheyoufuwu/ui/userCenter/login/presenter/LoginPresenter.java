/*
 * Runs password and SMS-code logins for a login screen and reports back through ILoginView, which
 * is held only by a weak reference. Each kind of login has two paths. login and verifyLogin run a
 * task kept in a field so onPause can cancel it. AsynLogin and AsynVerifyLogin use the network
 * callback API, read the auth cookies from the response headers, store them with the user in
 * UserManager and post OnLoginSuccessEvent on the bus. onDestory drops the reference, after which
 * the network callbacks return early.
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
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.userCenter.login.iView.ILoginView;
import com.zenviren.cheyoufuwu.ui.userCenter.login.task.LoginTask;
import com.zenviren.cheyoufuwu.ui.userCenter.login.task.VerifyLoginTask;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class LoginPresenter implements IActivity {

    /**
     * Set in the constructor and nulled by onDestory; every callback reaches the screen through
     * it.
     */
    private WeakReference<ILoginView> reference;
    /**
     * Each field holds only the latest task, so a second call replaces it and onPause cancels only
     * the newest one.
     */
    private AsyncTask loginTask;
    private AsyncTask verifyTask;

    public LoginPresenter(ILoginView view){

        reference = new WeakReference<ILoginView>(view);
    }

    public void login(String phone, String psw) {
        // The field receives what excuteProxy returns, and that is the object onPause cancels.
        loginTask = new LoginTask(CheYouApplication.getInstance(), phone, psw, new UITaskCallBack<ReturnMes<User>>() {
            @Override
            public void onPreExecute() {
                reference.get().onLoging();
            }

            @Override
            public void onPostExecute(ReturnMes<User> returnMes) {
                // A non-null object means success. Otherwise the message is read from errorInfo,
                // so the task must fill errorInfo whenever object is null.
                User user = returnMes.object;
                if (user != null) {
                    // The inner user entity is stored, not the wrapper.
                    UserManager.getInstance().setUser(user.user);
                    reference.get().loginSuccess();
                } else {
                    reference.get().loginFail(returnMes.errorInfo.errorMsg);
                }

            }

            @Override
            public void onExecuteError(String errorMsg) {
                reference.get().loginFail(errorMsg);
            }
        }).excuteProxy((Void[]) null);
    }

    /**
     * Not kept in a field, so onPause cannot cancel this request; its reply is dropped once
     * onDestory has run.
     */
    public void AsynLogin(String phone, String psw) {

        AppServerFactory.getFactory().getUserOperation().login(phone, psw, new BaseCallBack<UserResult>() {
            @Override
            public void success(UserResult result, Response response) {
                // onDestory has let go of the view when the screen was left before the reply came.
                if (reference == null) return;
                // Headers are scanned before result is checked, so cookies are read even from a
                // failed reply but are stored only on success.
                List<Header> headers = response.getHeaders();
                String user_auth = null;
                String user_auth_sign = null;
                // pick the auth cookie and its signature from the Set-Cookie headers
                for (Header header : headers) {
                    // String.equals is case-sensitive, so a header reported as "set-cookie" is
                    // skipped.
                    if (header.getName().equals("Set-Cookie")) {
                        if (header.getValue().contains("user_auth")) {
                            if (header.getValue().contains("sign")) {
                                // A value like "user_auth_sign=ab12; Path=/" is cut at the first
                                // ';' to "user_auth_sign=ab12"; one with no ';' is kept whole. Any
                                // user_auth value containing "sign" counts as the signature. If
                                // several headers match, the last one wins.
                                user_auth_sign = header.getValue().split(";")[0];
                            } else {
                                user_auth = header.getValue().split(";")[0];
                            }
                        }
                    }
                }

                // Success needs both result.success and a non-null user. A successful reply that
                // carries no user still ends in loginFail with the server message.
                if (result != null && result.success) {
                    User user = result.user;
                    if (user != null) {
                        UserManager.getInstance().setUser(user.user);
                        // A cookie whose header was absent is passed on as null.
                        UserManager.getInstance().setUserCookie(user_auth, user_auth_sign);
                        reference.get().loginSuccess();
                        // Posted after the screen has been told, so other bus listeners hear of
                        // the login second.
                        BusProvider.getInstance().post(new OnLoginSuccessEvent());
                    } else {
                        reference.get().loginFail(result.message);
                    }
                } else {
                    // With a null result, loginFail receives null as its message.
                    reference.get().loginFail(result == null ? null : result.message);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (reference == null) return;
                // Any RetrofitError ends here (network, HTTP status or conversion), and its
                // message is passed on.
                reference.get().loginFail(error.getMessage());
            }
        });
    }

    public void verifyLogin(String phone, String code) {
        // Same flow as login but with the SMS code; the task goes into verifyTask so onPause
        // cancels it separately.
        verifyTask = new VerifyLoginTask(CheYouApplication.getInstance(), phone, code, new UITaskCallBack<ReturnMes<User>>() {
            @Override
            public void onPreExecute() {
                reference.get().onLoging();
            }

            @Override
            public void onPostExecute(ReturnMes<User> returnMes) {
                User user = returnMes.object;
                if (user != null) {
                    UserManager.getInstance().setUser(user.user);
                    reference.get().loginSuccess();
                } else {
                    reference.get().loginFail(returnMes.errorInfo.errorMsg);
                }

            }

            @Override
            public void onExecuteError(String errorMsg) {
                reference.get().loginFail(errorMsg);
            }
        }).excuteProxy((Void[]) null);
    }

    public void AsynVerifyLogin(String phone, String code) {

        // Mirrors AsynLogin step for step and differs only in the endpoint, so a change to the
        // cookie or result handling belongs in both.
        AppServerFactory.getFactory().getUserOperation().smsVerifyLogin(phone, code, new BaseCallBack<UserResult>() {
            @Override
            public void success(UserResult result, Response response) {
                // onDestory has let go of the view when the screen was left before the reply came.
                if (reference == null) return;
                List<Header> headers = response.getHeaders();
                String user_auth = null;
                String user_auth_sign = null;
                // pick the auth cookie and its signature from the Set-Cookie headers
                for (Header header : headers) {
                    if (header.getName().equals("Set-Cookie")) {
                        if (header.getValue().contains("user_auth")) {
                            if (header.getValue().contains("sign")) {
                                user_auth_sign = header.getValue().split(";")[0];
                            } else {
                                user_auth = header.getValue().split(";")[0];
                            }
                        }
                    }
                }

                if (result != null && result.success) {
                    User user = result.user;
                    if (user != null) {
                        UserManager.getInstance().setUser(user.user);
                        UserManager.getInstance().setUserCookie(user_auth, user_auth_sign);
                        reference.get().loginSuccess();
                        BusProvider.getInstance().post(new OnLoginSuccessEvent());
                    } else {
                        reference.get().loginFail(result.message);
                    }
                } else {
                    reference.get().loginFail(result == null ? null : result.message);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (reference == null) return;
                reference.get().loginFail(error.getMessage());
            }
        });
    }

    /**
     * Cancels with interruption; a task that has already finished is unaffected. Requests made
     * through the callback paths are not stopped.
     */
    @Override
    public void onPause() {
        if (verifyTask != null) {
            verifyTask.cancel(true);
        }
        if (loginTask != null) {
            loginTask.cancel(true);
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        // Guarded so that a second call does nothing.
        if (reference != null) {
            reference.clear();
            reference=null;
        }
    }
}
