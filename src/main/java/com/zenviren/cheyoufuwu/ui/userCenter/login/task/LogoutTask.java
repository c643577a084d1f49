/*
 * Sends the given uid to the logout call of the user operation from AppServerFactory and forwards
 * the untyped ReturnMes reply to the UI callback. getDataFromNetwork sends the request, and
 * fromNetWorkDataSuccess routes the reply by status. fromNetWorkDataError passes failures on to
 * onExecuteError, and the database hooks are empty.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

public class LogoutTask extends BaseUITask<Void, Void, ReturnMes> {
    private final long uid;

    public LogoutTask(Context context, long uid, UITaskCallBack<ReturnMes> uiTaskCallBack) {
        super(context, uiTaskCallBack, false);
        this.uid = uid;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes returnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes returnMes) {
        // Unlike the tasks that return a User, no object is required here: an "OK" status alone
        // counts as success. Any other status reads errorInfo.errorMsg, so errorInfo must be set.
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
        return AppServerFactory.getFactory().getUserOperation().logout(uid);
    }

    @Override
    protected ReturnMes getDataFromDB() throws Exception {
        return null;
    }
}
