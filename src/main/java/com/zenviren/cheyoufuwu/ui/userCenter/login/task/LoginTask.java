/*
 * Sends a phone number and password to the login call of the user operation from AppServerFactory
 * and relays the ReturnMes<User> reply to the calling page's UITaskCallBack. getDataFromNetwork
 * performs the request, and fromNetWorkDataSuccess picks between onPostExecute and the error path.
 * fromNetWorkDataError turns that error path into onExecuteError. No local data is used, and
 * getDataFromDB returns null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

public class LoginTask extends BaseUITask<Void, Void, ReturnMes<User>> {


    private final String phone;
    private final String password;

    /**
     * uiTaskCallBack 设置了所调页面之中的回调方法
     */
    public LoginTask(Context context, String phone, String password, UITaskCallBack<ReturnMes<User>> uiTaskCallBack) {
        super(context, uiTaskCallBack, false);
        this.phone = phone;
        this.password = password;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<User> userReturnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<User> userReturnMes) {
        // Status must be non-null for equals to run. An "OK" reply reaches onPostExecute only when
        // it has a user object; without one, the no_more_date string becomes the error. A non-OK
        // reply uses errorInfo.errorMsg, which must then be present.
        if (userReturnMes.status.equals("OK")) {
            if (userReturnMes.object != null) {
                mTaskCallBack.onPostExecute(userReturnMes);
            } else {
                fromNetWorkDataError(mContext.getString(R.string.no_more_date));
            }
        } else {
            String message = userReturnMes.errorInfo.errorMsg;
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
        return AppServerFactory.getFactory().getUserOperation().login(phone, password);
    }

    @Override
    protected ReturnMes<User> getDataFromDB() throws Exception {
        return null;
    }
}
