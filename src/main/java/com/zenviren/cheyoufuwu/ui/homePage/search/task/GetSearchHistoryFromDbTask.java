/*
 * Reads stored search history from the local database and hands it to a UITaskCallBack.
 * getDataFromDB builds an OK message only when the table exists and its rows pass the list check.
 * fromDBDataSuccess forwards only such messages, and fromDBDataError passes error text to
 * onExecuteError. The network hooks do nothing, and getDataFromNetwork returns null.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.SearchHistory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;
import com.zenviren.common.util.ObjectUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

public class GetSearchHistoryFromDbTask extends BaseUITask<Void, Void, ReturnMes<List<SearchHistory>>> {

    public GetSearchHistoryFromDbTask(Context context, UITaskCallBack<ReturnMes<List<SearchHistory>>> taskCallBack) {
        super(context, taskCallBack, true);
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<List<SearchHistory>> listMes) {
        // A message whose status is not OK, or whose list fails the check, reaches no callback at
        // all.
        if ("OK".equals(listMes.status)) {
            if (ObjectUtil.checkObjectList(listMes.object)) {
                mTaskCallBack.onPostExecute(listMes);
            }
        }
    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<List<SearchHistory>> listMes) {

    }

    @Override
    protected void fromDBDataError(String errorMsg) {
        // In SearchHistoryPresenter, this becomes the view's onLoadFail.
        mTaskCallBack.onExecuteError(errorMsg);
    }

    @Override
    protected void fromNetWorkDataError(String errorMsg) {

    }

    @Override
    protected ReturnMes<List<SearchHistory>> getDataFromNetwork() throws Exception {
        return null;
    }

    @Override
    protected ReturnMes<List<SearchHistory>> getDataFromDB() throws Exception {
        DbUtils db = DatabaseManager.getInstance().getDb();
        // A missing table and an empty one both end with the same no_history text.
        if (db.tableIsExist(SearchHistory.class)) {
            // The descending flag on timeStamp puts the most recently saved keyword first.
            List<SearchHistory> list = db.findAll(Selector.from(SearchHistory.class).orderBy("timeStamp", true));
            if (ObjectUtil.checkObjectList(list)) {
                ReturnMes<List<SearchHistory>> listReturnMes = new ReturnMes<List<SearchHistory>>();
                listReturnMes.status = "OK";
                listReturnMes.object = list;
                return listReturnMes;
            } else {
                // No message is built here: null is returned, and errorMsg holds the no_history
                // text.
                errorMsg = mContext.getString(R.string.no_history);
            }
        } else {
            errorMsg = mContext.getString(R.string.no_history);
        }
        return null;
    }
}
