/*
 * Sends a phone number and code to registSmsVerify on the user operation from AppServerFactory and
 * delivers the ReturnMes<User> reply to the UI callback. getDataFromNetwork makes the request, and
 * fromNetWorkDataSuccess checks the reply. fromNetWorkDataError sends rejections to
 * onExecuteError. No data comes from the database, and getDataFromDB returns null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

public class VerifySmsCodeTask extends BaseUITask<Void, Void, ReturnMes<User>> {
    private final String phone;
    private final String code;

    public VerifySmsCodeTask(Context ctx, String phone, String code, UITaskCallBack<ReturnMes<User>> uiTaskCallBack) {
        super(ctx, uiTaskCallBack, false);
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<User> returnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<User> returnMes) {
        // Both checks must pass: status "OK" and a non-null user. An OK reply without a user
        // reports the no_more_date string. A non-OK reply reports errorInfo.errorMsg, so errorInfo
        // must be present then.
        if (returnMes.status.equals("OK")) {
            if (returnMes.object != null) {
                mTaskCallBack.onPostExecute(returnMes);
            } else {
                fromNetWorkDataError(mContext.getString(R.string.no_more_date));
            }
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
    protected ReturnMes<User> getDataFromNetwork() throws Exception {
        return AppServerFactory.getFactory().getUserOperation().registSmsVerify(phone, code);
    }

    @Override
    protected ReturnMes<User> getDataFromDB() throws Exception {
        return null;
    }
}
