/*
 * Fetches one page of integral operation records from the server for
 * WalletDetailPresenter.getIntegralDetailList. Only the network hooks do work: getDataFromNetwork
 * asks for the page by limit and index, and fromNetWorkDataSuccess forwards it or converts it to
 * an error. The database hooks are empty or return null, and false goes to the base constructor.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IIntegralOperationDetail;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

import java.util.List;

public class GetIntegralOperationTask extends BaseUITask<Void, Void, ReturnMes<List<IIntegralOperationDetail>>> {

    private final int limit;
    private final int index;
    public GetIntegralOperationTask(Context context, int limit, int index,UITaskCallBack<ReturnMes<List<IIntegralOperationDetail>>> taskCallBack) {
        super(context, taskCallBack, false);
        this.limit=limit;
        this.index=index;
    }
    @Override
    protected void fromDBDataSuccess(ReturnMes<List<IIntegralOperationDetail>> listReturnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<List<IIntegralOperationDetail>> listReturnMes) {
        // With status OK, a null or empty list is converted to onExecuteError with no_more_date;
        // because of this, the presenter's emptyData and onNoMoreData calls, which expect an empty
        // list in onPostExecute, are not triggered by this task.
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
    protected ReturnMes<List<IIntegralOperationDetail>> getDataFromNetwork() throws Exception {
        // limit precedes index, as in the gold task; with the presenter's limit of 20, each call
        // asks for a page of twenty.
        return AppServerFactory.getFactory().getUserOperation().getIntegralOperationList(limit, index);
    }

    @Override
    protected ReturnMes<List<IIntegralOperationDetail>> getDataFromDB() throws Exception {
        return null;
    }
}
