package com.zenviren.cheyoufuwu.ui.homePage.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

/**
 * Network-only task that exchanges integral for goldCount gold. The DB hooks do nothing and
 * getDataFromDB returns null.
 */
public class IntegralExchangeTask extends BaseUITask<Void, Void, ReturnMes> {
    private final int goldCount;

    public IntegralExchangeTask(Context context, int goldCount, UITaskCallBack<ReturnMes> taskCallBack) {
        super(context, taskCallBack, false);
        this.goldCount = goldCount;
    }

    @Override
    protected ReturnMes getDataFromNetwork() throws Exception {
        // The operation call is synchronous, so it runs here, off the main thread.
        return AppServerFactory.getFactory().getIntegralExchangeOperation().exchangeIntegral(goldCount);
    }

    @Override
    protected ReturnMes getDataFromDB() throws Exception {
        return null;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes returnMes) {

    }

    @Override
    protected void fromDBDataError(String errorMsg) {

    }

    /**
     * Status "OK" reaches onPostExecute; a refusal reaches onExecuteError with the server's message.
     */
    @Override
    protected void fromNetWorkDataSuccess(ReturnMes returnMes) {
        if (returnMes.status.equals("OK")) {
            mTaskCallBack.onPostExecute(returnMes);
        } else {
            fromNetWorkDataError(returnMes.errorInfo.errorMsg);
        }
    }

    @Override
    protected void fromNetWorkDataError(String errorMsg) {
        mTaskCallBack.onExecuteError(errorMsg);
    }
}
