/*
 * Hands the user already held by UserManager to the callback, wrapped as a User with status OK. It
 * passes true to the base constructor and fills both the database and the network hooks.
 * getDataFromDB builds the result from memory, while getDataFromNetwork fetches details with the
 * stored user id and session id. Both success hooks apply the same checks and send every failure
 * through fromNetWorkDataError, because fromDBDataError is empty.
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

public class GetUserInfoFromDBTask extends BaseUITask<Void, Void, ReturnMes<User>> {

    public GetUserInfoFromDBTask(Context context, UITaskCallBack<ReturnMes<User>> taskCallBack) {
        super(context, taskCallBack, true);
    }
    @Override
    protected void fromDBDataSuccess(ReturnMes<User> userReturnMes) {
        if(userReturnMes.status.equals("OK")){
            if(userReturnMes.object!=null){
                mTaskCallBack.onPostExecute(userReturnMes);
            }else{
                // The error goes through fromNetWorkDataError since fromDBDataError does nothing;
                // routing it to the latter would leave the callback without any reply.
                fromNetWorkDataError(mContext.getString(R.string.get_date_error));
            }
        }else{
            String errorMsg=userReturnMes.errorInfo.errorMsg;
            fromNetWorkDataError(errorMsg);
        }
    }

    @Override
    protected void fromDBDataError(String errorMsg) {

    }

    @Override
    protected ReturnMes<User> getDataFromDB() throws Exception {
        // Stays null when UserManager has no user, so no OK result is built in that case.
        ReturnMes<User> userReturnMes=null;
        User.UserEntity userEntity =UserManager.getInstance().getUser();
        if(userEntity!=null){
            // The stored entity is placed in the user field of a new User, so callbacks receive
            // the same User type that the network path returns.
            User user=new User();
            user.user=userEntity;
            userReturnMes=new ReturnMes<User>();
            userReturnMes.status="OK";
            userReturnMes.object=user;
        }
        return userReturnMes;
    }
    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<User> userReturnMes) {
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
        // Both ids come from the stored user without a null check, so a signed-in user must exist
        // before this runs.
        long uid= UserManager.getInstance().getUser().userid;
        String sid=UserManager.getInstance().getUser().sessionID;
        return AppServerFactory.getFactory().getUserOperation().getUserDetail(uid,sid);
    }
}
