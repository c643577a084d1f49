/*
 * Fetches one page of the signed-in user's orders, filtered by the type and state codes given at
 * construction, and reports it to the callback. Only the network hooks work. getDataFromNetwork
 * reads the user id from UserManager and forwards it with limit, index, type and state.
 * fromNetWorkDataSuccess routes the response.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.task;

import android.content.Context;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IOrder;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

import java.util.List;

public class GetOrderListTask extends BaseUITask<Void, Void, ReturnMes<List<IOrder>>> {
    private final int limit;

    private final int index;
    private final int type;
    private final int state;

    public GetOrderListTask(Context context, int limit, int index, int type, int state, UITaskCallBack<ReturnMes<List<IOrder>>> taskCallBack) {
        super(context, taskCallBack, false);
        this.limit = limit;
        this.index = index;
        this.type=type;
        this.state=state;

    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<List<IOrder>> listReturnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<List<IOrder>> listReturnMes) {
        // OK with records calls onPostExecute; OK with a null or empty list becomes an error
        // holding the no_more_date string; any other status passes the server's errorInfo message
        // to onExecuteError.
        if(listReturnMes.status.equals("OK")){
            if(listReturnMes.object==null||listReturnMes.object.isEmpty()){
                fromNetWorkDataError(mContext.getString(R.string.no_more_date));
            }else{
                mTaskCallBack.onPostExecute(listReturnMes);
            }
        }else{
            String errorMsg=listReturnMes.errorInfo.errorMsg;
            fromNetWorkDataError(errorMsg);
        }
    }

    @Override
    protected void fromDBDataError(String errorMsg) {

    }

    @Override
    protected void fromNetWorkDataError(String errorMsg) {
        mTaskCallBack.onExecuteError(errorMsg);
    }

    @Override
    protected ReturnMes<List<IOrder>> getDataFromNetwork() throws Exception {
        // getUser() is dereferenced directly, so a user must be stored in UserManager before the
        // task runs.
        long uid= UserManager.getInstance().getUser().userid;
        // The argument order is uid, limit, index, type, state; type and state pass through
        // unchanged.
        return AppServerFactory.getFactory().getUserOperation().getOrderList(uid,limit, index,type,state);
    }

    @Override
    protected ReturnMes<List<IOrder>> getDataFromDB() throws Exception {
        return null;
    }
}
