/*
 * Fetches the ad list from the ad operation that AppServerFactory supplies and passes the
 * resulting ReturnMes to the UITaskCallBack. A reply that carries an object goes to onPostExecute.
 * A reply without one, like a network error, goes to onExecuteError with a message. getDataFromDB
 * returns null, and both DB callbacks do nothing.
 */
package com.zenviren.cheyoufuwu.ui.homePage.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.model.iinterface.IAD;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

import java.util.List;

/**
 * Loads the home page's ad banner from the server.
 */
public class GetAdListTask extends BaseUITask<Void, Void, ReturnMes<List<IAD>>> {

    public GetAdListTask(Context context, UITaskCallBack<ReturnMes<List<IAD>>> taskCallBack) {
        super(context, taskCallBack, false);
    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<List<IAD>> listReturnMes) {
        // Only a non-empty list comes with an object; an empty one is status OK with error 100002.
        if (listReturnMes.object != null) {
            mTaskCallBack.onPostExecute(listReturnMes);
        } else {
            // A reply with no object is routed into the error path, so the caller receives the
            // server's errorMsg instead of a null list.
            fromNetWorkDataError(listReturnMes.errorInfo.errorMsg);
        }
    }

    @Override
    protected void fromNetWorkDataError(String errorMsg) {
        mTaskCallBack.onExecuteError(errorMsg);
    }

    @Override
    protected ReturnMes<List<IAD>> getDataFromNetwork() throws Exception {
        // The call is synchronous and its ReturnMes is handed to fromNetWorkDataSuccess; an
        // exception thrown here belongs to BaseUITask's handling.
        return AppServerFactory.getFactory().getAdOperation().getAdList();
    }

    @Override
    protected ReturnMes<List<IAD>> getDataFromDB() throws Exception {
        return null;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<List<IAD>> listReturnMes) {

    }

    @Override
    protected void fromDBDataError(String errorMsg) {

    }
}
