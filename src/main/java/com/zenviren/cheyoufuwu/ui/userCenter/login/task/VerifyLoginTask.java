/*
 * Sends a phone number and code to smsVerifyLogin on the user operation from AppServerFactory and
 * returns the ReturnMes<User> reply to the UI callback. fromNetWorkDataSuccess sorts the reply
 * into onPostExecute, or into onExecuteError by way of fromNetWorkDataError. The database methods
 * do nothing, and getDataFromDB returns null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

public class VerifyLoginTask extends BaseUITask<Void, Void, ReturnMes<User>> {
    private final String phone;
    private final String code;

    public VerifyLoginTask(Context ctx, String phone, String code, UITaskCallBack<ReturnMes<User>> uiTaskCallBack) {
        super(ctx, uiTaskCallBack, false);
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<User> returnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<User> returnMes) {
        // Success depends on the user object, not on status. A non-null object is passed on
        // whatever the status says, while a null object reads errorInfo.errorMsg, so errorInfo
        // must be set in that case.
        if (returnMes.object != null) {
            mTaskCallBack.onPostExecute(returnMes);
        } else {
            String errorMsg = returnMes.errorInfo.errorMsg;
            fromNetWorkDataError(errorMsg);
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
    protected ReturnMes<User> getDataFromNetwork() throws Exception {
        return AppServerFactory.getFactory().getUserOperation().smsVerifyLogin(phone, code);
    }

    @Override
    protected ReturnMes<User> getDataFromDB() throws Exception {
        return null;
    }
}
