/*
 * Sends a phone number to sendVerificationCode on the user operation from AppServerFactory and
 * passes the ReturnMes reply to the UI callback. fromNetWorkDataSuccess checks only the status,
 * and fromNetWorkDataError relays any failure text to onExecuteError. The task keeps no local
 * data, so getDataFromDB returns null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

public class SendRegistVerifyCodeTask extends BaseUITask<Void, Void, ReturnMes> {
    private final String phone;

    public SendRegistVerifyCodeTask(Context ctx, String phone, UITaskCallBack<ReturnMes> uiTaskCallBack) {
        super(ctx, uiTaskCallBack, false);
        this.phone = phone;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes returnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes returnMes) {
        // The reply has no object to check, so an "OK" status is enough for success. Otherwise
        // errorInfo.errorMsg becomes the error text, which requires errorInfo to be set.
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
        return AppServerFactory.getFactory().getUserOperation().sendVerificationCode(phone);
    }

    @Override
    protected ReturnMes getDataFromDB() throws Exception {
        return null;
    }
}
