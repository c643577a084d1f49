/*
 * Reads a single merchant from the local database and reports it to a UITaskCallBack, leaving the
 * network side empty. getDataFromDB wraps a found merchant in a ReturnMes with status OK.
 * fromDBDataSuccess forwards it to onPostExecute when the status and object pass their checks.
 * Otherwise the errorInfo message goes to onExecuteError through fromDBDataError.
 */
package com.zenviren.cheyoufuwu.ui.mall.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;
import com.zenviren.common.util.ObjectUtil;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

public class GetMerchantFromDbTask extends BaseUITask<Void, Void, ReturnMes<Merchant>> {

    private final long merchantId;

    public GetMerchantFromDbTask(Context context, long merchantId, UITaskCallBack<ReturnMes<Merchant>> taskCallBack) {
        super(context, taskCallBack, true);
        this.merchantId = merchantId;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<Merchant> merchantReturnMes) {
        // Comparing from the literal side means a null status fails the check instead of throwing.
        if ("OK".equals(merchantReturnMes.status)) {
            if (ObjectUtil.checkObject(merchantReturnMes.object)) {
                mTaskCallBack.onPostExecute(merchantReturnMes);
            } else {
                fromDBDataError(merchantReturnMes.errorInfo.errorMsg);
            }
        } else {
            fromDBDataError(merchantReturnMes.errorInfo.errorMsg);
        }
    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<Merchant> merchantReturnMes) {

    }

    @Override
    protected void fromDBDataError(String errorMsg) {
        mTaskCallBack.onExecuteError(errorMsg);
    }

    @Override
    protected void fromNetWorkDataError(String errorMsg) {

    }

    @Override
    protected ReturnMes<Merchant> getDataFromNetwork() throws Exception {
        // No network query: the merchant comes from the local cache or not at all.
        return null;
    }

    @Override
    protected ReturnMes<Merchant> getDataFromDB() throws Exception {
        ReturnMes<Merchant> returnMes = null;
        // Takes the first row whose merchantId column equals the requested id.
        Merchant merchant = DatabaseManager.getInstance().getDb().findFirst(Selector.from(Merchant.class).where(WhereBuilder.b().expr("merchantId", "=", merchantId)));
        // When the merchant is not cached, the method returns null rather than a ReturnMes.
        if (merchant != null) {
            returnMes = new ReturnMes<>();
            returnMes.status = "OK";
            returnMes.object = merchant;
        }
        return returnMes;
    }
}
