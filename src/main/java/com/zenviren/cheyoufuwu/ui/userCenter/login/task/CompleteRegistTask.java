/*
 * Finishes a registration by sending the nickname, password and uid to the regist call of the user
 * operation from AppServerFactory, then passes the ReturnMes<User> reply to the UI callback.
 * getDataFromNetwork makes the call, and fromNetWorkDataSuccess checks the reply. Every rejection
 * goes through fromNetWorkDataError to onExecuteError. getDataFromDB returns null and both
 * database callbacks are empty.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

public class CompleteRegistTask extends BaseUITask<Void, Void, ReturnMes<User>> {
    private final String nickname;
    private final String psw;
    private final long uid;

    public CompleteRegistTask(Context ctx, String nickname, String psw
            , long uid, UITaskCallBack<ReturnMes<User>> uiTaskCallBack) {
        super(ctx, uiTaskCallBack, false);
        this.nickname = nickname;
        this.psw = psw;
        this.uid = uid;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<User> returnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<User> returnMes) {
        // The reply is accepted only when status is "OK" and a user object is present. An OK reply
        // without a user is reported with the no_more_date string, and any other status with the
        // server's errorMsg, so errorInfo must be set on non-OK replies.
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
        return AppServerFactory.getFactory().getUserOperation().regist(nickname, psw, uid);
    }

    @Override
    protected ReturnMes<User> getDataFromDB() throws Exception {
        return null;
    }
}
