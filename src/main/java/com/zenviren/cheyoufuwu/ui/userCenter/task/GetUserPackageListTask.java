/*
 * Fetches one page of a user's packages from the app server and reports it through the task
 * callback. Only the network path does any work: getDataFromDB returns null and both database
 * handlers are empty. A network result goes to fromNetWorkDataSuccess. A non-empty OK list is
 * forwarded to onPostExecute. An empty list or a non-OK status is routed through
 * fromNetWorkDataError, so the caller gets both kinds of failure through onExecuteError.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IPackage;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;
import com.zenviren.common.consts.AppConst;

import java.util.List;

public class GetUserPackageListTask extends BaseUITask<Void, Void, ReturnMes<List<IPackage>>> {
    private final int limit;
    private final int index;
    private final long uid;

    public GetUserPackageListTask(Context context, long uid, int limit, int index, UITaskCallBack<ReturnMes<List<IPackage>>> taskCallBack) {
        super(context, taskCallBack, false);
        this.limit = limit;
        this.index = index;
        this.uid = uid;
    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<List<IPackage>> listReturnMes) {

        if (listReturnMes.status.equals(AppConst.OK)) {
            if (listReturnMes.object != null && !listReturnMes.object.isEmpty()) {
                mTaskCallBack.onPostExecute(listReturnMes);
            } else {
                // An OK reply with a null or empty list is reported as an error carrying the
                // no-more-data string. A caller paging forward therefore learns it has reached the
                // end through onExecuteError, not through an empty success.
                this.fromNetWorkDataError(mContext.getString(R.string.no_more_date));
            }
        } else {
            // On a non-OK status, the server's own error message is passed on unchanged.
            String errorMsg = listReturnMes.errorInfo.errorMsg;
            this.fromNetWorkDataError(errorMsg);

        }
    }

    @Override
    protected void fromDBDataError(String errorMsg) {


    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<List<IPackage>> listReturnMes) {


    }

    @Override
    protected void fromNetWorkDataError(String errorMsg) {
        mTaskCallBack.onExecuteError(errorMsg);
    }

    @Override
    protected ReturnMes<List<IPackage>> getDataFromNetwork() throws Exception {
        // uid, limit and index are passed to the server as given.
        return AppServerFactory.getFactory().getUserOperation().getPackageList(uid, limit, index);
    }

    @Override
    protected ReturnMes<List<IPackage>> getDataFromDB() throws Exception {
        return null;
    }
}
