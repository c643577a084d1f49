/*
 * Fetches one page of gold operation records from the server for
 * WalletDetailPresenter.getGoldDetailList. getDataFromNetwork requests the page by limit and
 * index, and fromNetWorkDataSuccess chooses between onPostExecute and onExecuteError. The database
 * hooks are empty or return null, and the base constructor receives false.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IGoldOperationDetail;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

import java.util.List;

public class GetGoldOperationTask extends BaseUITask<Void, Void, ReturnMes<List<IGoldOperationDetail>>> {

    private final int limit;
    private final int index;
    public GetGoldOperationTask(Context context, int limit, int index,UITaskCallBack<ReturnMes<List<IGoldOperationDetail>>> taskCallBack) {
        super(context, taskCallBack, false);
        this.limit=limit;
        this.index=index;

    }
    @Override
    protected void fromDBDataSuccess(ReturnMes<List<IGoldOperationDetail>> listReturnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<List<IGoldOperationDetail>> listReturnMes) {
        // An OK response with no records is reported as an error with the no_more_date text, so
        // the presenter shows onLoadFail at the end of the list, and its own emptyData branch is
        // not reached from this path.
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
    protected ReturnMes<List<IGoldOperationDetail>> getDataFromNetwork() throws Exception {
        // limit comes before index in this call; the presenter always passes 20 as the limit.
        return AppServerFactory.getFactory().getUserOperation().getGoldOperationList(limit, index);
    }

    @Override
    protected ReturnMes<List<IGoldOperationDetail>> getDataFromDB() throws Exception {
        return null;
    }
}
