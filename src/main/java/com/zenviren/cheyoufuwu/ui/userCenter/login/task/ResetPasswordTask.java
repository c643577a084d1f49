/*
 * Sends a phone number and new password to forgetPassword on the user operation from
 * AppServerFactory and hands the untyped ReturnMes reply to the UI callback.
 * fromNetWorkDataSuccess judges the reply by status alone, and failures reach onExecuteError
 * through fromNetWorkDataError. getDataFromDB returns null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

public class ResetPasswordTask extends BaseUITask<Void, Void, ReturnMes> {
    private final String phone;
    private final String psw;

    public ResetPasswordTask(Context ctx, String phone, String psw, UITaskCallBack<ReturnMes> uiTaskCallBack) {
        super(ctx, uiTaskCallBack, false);
        this.phone = phone;
        this.psw = psw;

    }

    @Override
    protected void fromDBDataSuccess(ReturnMes returnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes returnMes) {
        // Success needs only an "OK" status. Other statuses take their message from errorInfo,
        // which must then be non-null.
        if (returnMes.status.equals("OK")) {
            mTaskCallBack.onPostExecute(returnMes);
        } else {
            String message = returnMes.errorInfo.errorMsg;
            fromNetWorkDataError(message);
        }
    }

    @Override
    protected void fromDBDataError(String message) {

    }

    @Override
    protected void fromNetWorkDataError(String message) {
        mTaskCallBack.onExecuteError(message);
    }

    @Override
    protected ReturnMes getDataFromNetwork() throws Exception {
        // forgetPassword receives the password first and the phone second, the reverse of the
        // constructor's order.
        return AppServerFactory.getFactory().getUserOperation().forgetPassword(psw, phone);
    }

    @Override
    protected ReturnMes getDataFromDB() throws Exception {
        return null;
    }
}
