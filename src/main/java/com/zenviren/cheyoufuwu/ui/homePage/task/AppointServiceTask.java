/*
 * Books a service by its id on the server and reports the outcome to a UITaskCallBack.
 * getDataFromNetwork asks the car-business operation to make the appointment for serviceid.
 * fromNetWorkDataSuccess passes an OK reply with a non-null object to onPostExecute. Any other
 * reply becomes an error message for onExecuteError. The database side does nothing: getDataFromDB
 * returns null and its callbacks are empty.
 */
package com.zenviren.cheyoufuwu.ui.homePage.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IApporintment;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

/**
 * 确定预约服务
 */
public class AppointServiceTask extends BaseUITask<Void, Void, ReturnMes<IApporintment>> {
    /**
     * Set once in the constructor and sent unchanged as the only argument of the appointment
     * request.
     */
    private final long serviceid;

    public AppointServiceTask(Context context, long serviceid, UITaskCallBack<ReturnMes<IApporintment>> taskCallBack) {
        super(context, taskCallBack, false);
        this.serviceid = serviceid;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<IApporintment> iApporintmentReturnMes) {
    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<IApporintment> iApporintmentReturnMes) {
        // Only the exact string "OK" counts as success. Any other status forwards the server's
        // errorMsg as the error, and an OK reply with a null object forwards the no-more-data
        // string instead.
        if (iApporintmentReturnMes.status.equals("OK")) {
            if (iApporintmentReturnMes.object != null) {
                mTaskCallBack.onPostExecute(iApporintmentReturnMes);
            } else {
                fromNetWorkDataError(mContext.getString(R.string.no_more_date));
            }
        } else {
            String errorMes = iApporintmentReturnMes.errorInfo.errorMsg;
            fromNetWorkDataError(errorMes);
        }
    }

    @Override
    protected void fromDBDataError(String errorMes) {
    }

    @Override
    protected void fromNetWorkDataError(String errorMes) {
        mTaskCallBack.onExecuteError(errorMes);
    }

    @Override
    protected ReturnMes<IApporintment> getDataFromNetwork() throws Exception {
        return AppServerFactory.getFactory()
                .getCarBusinessOperation().appointment(serviceid);
    }

    @Override
    protected ReturnMes<IApporintment> getDataFromDB() throws Exception {
        return null;
    }
}
