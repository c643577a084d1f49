package com.zenviren.cheyoufuwu.ui.common.task;

import android.content.Context;
import android.os.AsyncTask;

import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.common.consts.AppConst;

/**
 * A task that loads its result from the local database or from the server in the background,
 * then hands it to the success hook, or a null result with errorMsg to the error hook. After
 * cancel no hook runs.
 */
public abstract class BaseUITask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    protected Context mContext;
    protected UITaskCallBack<Result> mTaskCallBack;
    /**
     * Set by a subclass before it returns null, or to the message of an exception it threw.
     */
    protected String errorMsg;
    private final boolean isFromDB;

    /**
     * isFromDB picks getDataFromDB and the DB hooks, else getDataFromNetwork and the network hooks.
     */
    public BaseUITask(Context context, UITaskCallBack<Result> callBack, boolean isFromDB) {
        this.mContext = context;
        this.mTaskCallBack = callBack;
        this.isFromDB = isFromDB;
    }

    /**
     * Starts the task on the shared thread pool, so tasks run side by side.
     */
    public AsyncTask<Params, Progress, Result> excuteProxy(Params... params) {
        return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }

    @Override
    protected void onPreExecute() {
        mTaskCallBack.onPreExecute();
    }

    @Override
    protected Result doInBackground(Params... params) {
        try {
            return isFromDB ? getDataFromDB() : getDataFromNetwork();
        } catch (Exception e) {
            errorMsg = e.getMessage();
            return null;
        }
    }

    /**
     * A null result with no errorMsg reports AppConst.ERROR_MSG_DB_NO_DATA.
     */
    @Override
    protected void onPostExecute(Result result) {
        if (result != null) {
            if (isFromDB) {
                fromDBDataSuccess(result);
            } else {
                fromNetWorkDataSuccess(result);
            }
        } else {
            String msg = errorMsg != null ? errorMsg : AppConst.ERROR_MSG_DB_NO_DATA;
            if (isFromDB) {
                fromDBDataError(msg);
            } else {
                fromNetWorkDataError(msg);
            }
        }
    }

    protected abstract Result getDataFromNetwork() throws Exception;

    protected abstract Result getDataFromDB() throws Exception;

    protected abstract void fromDBDataSuccess(Result result);

    protected abstract void fromDBDataError(String errorMsg);

    protected abstract void fromNetWorkDataSuccess(Result result);

    protected abstract void fromNetWorkDataError(String errorMsg);
}
