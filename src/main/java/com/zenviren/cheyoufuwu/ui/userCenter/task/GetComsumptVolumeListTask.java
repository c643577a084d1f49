/*
 * Fetches one page of the current user's ComsuptVolume records from the server, stores each record
 * in the local database and passes the page to the callback. getDataFromNetwork makes the request
 * and does the caching. fromNetWorkDataSuccess then sends the response to onPostExecute or
 * onExecuteError. The database hooks are empty, so stored rows are read back elsewhere, for
 * example by GetComsumptVolumeFromDBTask.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.task;

import android.content.Context;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.ComsuptVolume;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;
import com.zenviren.common.util.ObjectUtil;
import com.lidroid.xutils.DbUtils;

import java.util.List;

public class GetComsumptVolumeListTask extends BaseUITask<Void, Void, ReturnMes<List<ComsuptVolume>>> {

    private final int limit;
    private final int index;

    public GetComsumptVolumeListTask(Context context, int limit, int index, UITaskCallBack<ReturnMes<List<ComsuptVolume>>> taskCallBack) {
        super(context, taskCallBack, false);
        this.limit = limit;
        this.index = index;

    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<List<ComsuptVolume>> listReturnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<List<ComsuptVolume>> listReturnMes) {
        // There are three outcomes: OK with records goes to onPostExecute; OK with a null or empty
        // list becomes an error carrying the no_more_date string, so callers see the end of paging
        // as a failure; any other status forwards the server's errorInfo message.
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
    protected ReturnMes<List<ComsuptVolume>> getDataFromNetwork() throws Exception {
        long uid= UserManager.getInstance().getUser().userid;
        // Paging arguments go in the order index, limit here, while the gold and integral tasks
        // pass limit before index.
        ReturnMes<List<ComsuptVolume>> returnMes= AppServerFactory.getFactory().getUserOperation().getComsumptionVolums(uid, index, limit);
        List<ComsuptVolume> comsuptVolumeList=returnMes.object;
        // Records are saved only when checkObjectList accepts the list, and the response is
        // returned unchanged either way; saveOrUpdate is used rather than a plain save, so records
        // already stored can be written again.
        if(ObjectUtil.checkObjectList(comsuptVolumeList)){
            DbUtils db=DatabaseManager.getInstance().getDb();
            for (ComsuptVolume comsuptVolume : comsuptVolumeList) {
                db.saveOrUpdate(comsuptVolume);
            }
        }
        return returnMes;
    }

    @Override
    protected ReturnMes<List<ComsuptVolume>> getDataFromDB() throws Exception {
        return null;
    }
}
