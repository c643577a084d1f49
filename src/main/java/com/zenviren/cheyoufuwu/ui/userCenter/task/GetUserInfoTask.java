/*
 * Fetches the current user's details from the server, using the stored user id and session id, and
 * reports them to the callback. It passes false to the base constructor and leaves the database
 * hooks empty. fromNetWorkDataSuccess checks the response, and fromNetWorkDataError forwards
 * failures to onExecuteError.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.task;

import android.content.Context;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

public class GetUserInfoTask extends BaseUITask<Void, Void, ReturnMes<User>> {

    public GetUserInfoTask(Context context, UITaskCallBack<ReturnMes<User>> taskCallBack) {
        super(context, taskCallBack, false);
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<User> userReturnMes) {
    }

    @Override
    protected void fromDBDataError(String errorMsg) {

    }

    @Override
    protected ReturnMes<User> getDataFromDB() throws Exception {
        return null;
    }
    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<User> userReturnMes) {
        // An OK status with a null object is reported as get_date_error; any other status forwards
        // the server's errorInfo message.
        if(userReturnMes.status.equals("OK")){
            if(userReturnMes.object!=null){
                mTaskCallBack.onPostExecute(userReturnMes);
            }else{
                fromNetWorkDataError(mContext.getString(R.string.get_date_error));
            }
        }else{
            String errorMsg=userReturnMes.errorInfo.errorMsg;
            fromNetWorkDataError(errorMsg);
        }
    }


    @Override
    protected void fromNetWorkDataError(String errorMsg) {
        mTaskCallBack.onExecuteError(errorMsg);
    }

    @Override
    protected ReturnMes<User> getDataFromNetwork() throws Exception {
        // getUser() is called twice and never checked, so a stored user is required before the
        // task runs.
        long uid= UserManager.getInstance().getUser().userid;
        String sid=UserManager.getInstance().getUser().sessionID;
        return AppServerFactory.getFactory().getUserOperation().getUserDetail(uid,sid);
    }
}
