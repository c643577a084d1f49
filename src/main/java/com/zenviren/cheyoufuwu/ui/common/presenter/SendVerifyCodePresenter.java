/*
 * Sends SMS verification codes and submits what the user types, through the user Retrofit
 * operation, reporting to a weakly held ISendVerifyCodeView. sendVerifycode calls sending first.
 * On a successful response it keeps the PHPSESSID cookie from the response headers in UserManager
 * and calls sended with the same operationType. verifySmsCode sends the phone and the typed code
 * and reports verifySuccess or verifyFail. onDestory only clears the view reference; the requests
 * themselves are not cancelled.
 */
package com.zenviren.cheyoufuwu.ui.common.presenter;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.cheyoufuwu.network.entity.UserResult;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.iview.ISendVerifyCodeView;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class SendVerifyCodePresenter extends BasePresenter {
    /**
     * send verify code for compeleting registe operation
     */
    public final static int  REGIST = 0;
    /**
     * send verify code for forget password.
     */
    public final static int RESET_PSW = 1;
    /**
     * send verify code for login by sms verify
     */
    public final static int SMS_VERIFY_LOGIN = 2;

    /**
     * The presenter's only link to its view; it is cleared in onDestory.
     */
    private WeakReference<ISendVerifyCodeView> sendVerifyCodeViewWeakReference;

    public SendVerifyCodePresenter (ISendVerifyCodeView view){
        sendVerifyCodeViewWeakReference = new WeakReference<ISendVerifyCodeView>(view);
    }

    /**
     * send verifyCode.
     *
     * @param phone
     * @param operationType
     */
    public void sendVerifycode(String phone, final int operationType){
        // Called without a reference check, so the view must be alive when sending starts.
        sendVerifyCodeViewWeakReference.get().sending();
        // operationType goes to the server and, on success, back to the view through sended.
        AppServerFactory.getFactory().getUserOperation().sendVerificationCodeAsyn(phone, operationType, new BaseCallBack<UserResult>() {
            @Override
            public void success(UserResult result, Response response) {
                if(checkRefrence(sendVerifyCodeViewWeakReference)) {
                    // Headers are read before result is checked, but the cookie is stored only on
                    // success.
                    List<Header> headers = response.getHeaders();
                    StringBuilder builder = new StringBuilder();
                    for (Header header: headers){
                        // The match is on the exact name Set-Cookie. For example, a value of
                        // "PHPSESSID=abc; path=/" adds "PHPSESSID=abc;". Several matching headers
                        // are concatenated, as in "PHPSESSID=a;PHPSESSID=b;".
                        if(header.getName().equals("Set-Cookie") && header.getValue().startsWith("PHPSESSID")){
                            String sid = header.getValue().split(";")[0];
                            builder.append(sid + ";");
                        }
                    }
                    // A null body counts as failure, and fail then receives null as its message.
                    if(result != null && result.success) {
                        // The code stays with the server, which checks what the user types.
                        String cookie = builder.toString();
                        // If no header matched, the builder is empty and that empty string is
                        // still stored.
                        UserManager.getInstance().setPHPSESSIONID(cookie);
                        sendVerifyCodeViewWeakReference.get().sended(operationType);
                    } else {
                        sendVerifyCodeViewWeakReference.get().fail(result == null ? null : result.message);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if(checkRefrence(sendVerifyCodeViewWeakReference)) {
                    // Network or conversion errors report the RetrofitError message through fail.
                    sendVerifyCodeViewWeakReference.get().fail(error.getMessage());
                }
            }
        });
    }

    /**
     * SMS Verify Opearation for login register etc.
     *
     * @param phone
     * @param code
     */
    public void verifySmsCode(String phone, String code){
        // Unlike sendVerifycode, there is no start callback here; the view gets only verifySuccess
        // or verifyFail.
        AppServerFactory.getFactory().getUserOperation().registSmsVerifyAsyn(phone, code, new BaseCallBack<BaseResult>() {
            @Override
            public void success(BaseResult baseResult, Response response) {
                if(checkRefrence(sendVerifyCodeViewWeakReference)) {
                    // A null body or success false goes to verifyFail, with a null message when
                    // the body is null.
                    if(baseResult != null && baseResult.success) {
                        sendVerifyCodeViewWeakReference.get().verifySuccess();
                    } else {
                        sendVerifyCodeViewWeakReference.get().verifyFail(baseResult == null ? null : baseResult.message);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if(checkRefrence(sendVerifyCodeViewWeakReference)) {
                    sendVerifyCodeViewWeakReference.get().verifyFail(error.getMessage());
                }
            }
        });
    }

    /**
     * Required by IActivity; no work on pause.
     */
    @Override
    public void onPause() {
        // on pause
    }

    /**
     * Required by IActivity; no work on resume.
     */
    @Override
    public void onResume() {
        // on resume
    }

    /**
     * Calls onLoaded on a live view and clears the reference, so in-flight callbacks skip the
     * view.
     */
    @Override
    public void onDestory() {
        // on destory
        clearRefrence(sendVerifyCodeViewWeakReference);
    }
}
