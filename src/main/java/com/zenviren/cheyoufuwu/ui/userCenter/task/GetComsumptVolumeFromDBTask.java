/*
 * Looks up one ComsuptVolume row by its volumeId in the local database and hands it to the
 * callback. It passes true as the third base constructor argument and implements only the database
 * hooks. getDataFromDB builds the result, fromDBDataSuccess validates it, and fromDBDataError
 * forwards failures to onExecuteError. The network hooks are empty or return null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.ComsuptVolume;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;
import com.zenviren.common.util.ObjectUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

public class GetComsumptVolumeFromDBTask extends BaseUITask<Void, Void, ReturnMes<ComsuptVolume>> {

    private final long volumeId;

    public GetComsumptVolumeFromDBTask(Context context,long volumeId, UITaskCallBack<ReturnMes<ComsuptVolume>> taskCallBack) {
        super(context, taskCallBack, true);
        this.volumeId=volumeId;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<ComsuptVolume> comsuptVolumeReturnMes) {
        // Putting the constant first keeps a null status from throwing; a status other than OK and
        // a failed object check both end in onExecuteError with the result's errorInfo message.
        if("OK".equals(comsuptVolumeReturnMes.status)){
            if(ObjectUtil.checkObject(comsuptVolumeReturnMes.object)){
                mTaskCallBack.onPostExecute(comsuptVolumeReturnMes);
            }else{
                fromDBDataError(comsuptVolumeReturnMes.errorInfo.errorMsg);
            }
        }else{
            fromDBDataError(comsuptVolumeReturnMes.errorInfo.errorMsg);
        }
    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<ComsuptVolume> comsuptVolumeReturnMes) {

    }

    @Override
    protected void fromDBDataError(String errorMsg) {
        mTaskCallBack.onExecuteError(errorMsg);
    }

    @Override
    protected void fromNetWorkDataError(String errorMsg) {

    }

    @Override
    protected ReturnMes<ComsuptVolume> getDataFromNetwork() throws Exception {
        return null;
    }

    @Override
    protected ReturnMes<ComsuptVolume> getDataFromDB() throws Exception {
        // Stays null when no row matches; a found row is wrapped with status OK.
        ReturnMes<ComsuptVolume> returnMes=null;
        DbUtils db=DatabaseManager.getInstance().getDb();
        // findFirst yields at most one row even if several share the volumeId;
        // GetComsumptVolumeListTask saves rows of this type after each network page.
        ComsuptVolume comsuptVolume=db.findFirst(Selector.from(ComsuptVolume.class).where(WhereBuilder.b().expr("volumeId", "=", volumeId)));
        if(comsuptVolume!=null){
            returnMes=new ReturnMes<>();
            returnMes.status="OK";
            returnMes.object=comsuptVolume;
        }
        return returnMes;
    }
}
