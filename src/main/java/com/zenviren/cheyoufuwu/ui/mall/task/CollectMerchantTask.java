/*
 * Sends a collect or uncollect request for one merchant and reports the server's answer to a
 * UITaskCallBack. getDataFromNetwork performs the request. When the reply names a merchant already
 * cached in the local database, it writes the new collected flag into that row, then returns the
 * reply unchanged. fromNetWorkDataSuccess routes the reply: an OK status with a payload goes to
 * onPostExecute, and anything else becomes an error message through fromNetWorkDataError. The
 * database stage does nothing here.
 */
package com.zenviren.cheyoufuwu.ui.mall.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.entity.MerchantCollectInfo;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;
import com.zenviren.common.util.ObjectUtil;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

public class CollectMerchantTask extends BaseUITask<Void, Void, ReturnMes<MerchantCollectInfo>> {

    private final long merchantid;
    /**
     * True asks the server to collect the merchant, false to uncollect it.
     */
    private final boolean collect;

    public CollectMerchantTask(Context context, long merchantid, boolean collect, UITaskCallBack<ReturnMes<MerchantCollectInfo>> taskCallBack) {
        super(context, taskCallBack, false);
        this.merchantid = merchantid;
        this.collect = collect;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<MerchantCollectInfo> returnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<MerchantCollectInfo> returnMes) {
        if (returnMes.status.equals("OK")) {
            if (returnMes.object != null) {
                mTaskCallBack.onPostExecute(returnMes);
            } else {
                // An OK reply with no payload is reported as an error, using the no_more_date
                // string resource.
                fromNetWorkDataError(mContext.getString(com.zenviren.cheyoufuwu.R.string.no_more_date));
            }
        } else {
            String errorMsg = returnMes.errorInfo.errorMsg;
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
    protected ReturnMes<MerchantCollectInfo> getDataFromNetwork() throws Exception {
        // The server takes an integer flag: collect true becomes 1, and false stays 0.
        int isCollect = 0;
        if (collect) {
            isCollect = 1;
        }
        ReturnMes<MerchantCollectInfo> returnMes = AppServerFactory.getFactory().getCarBusinessOperation().collectMerchant(merchantid, isCollect);
        if (ObjectUtil.checkObject(returnMes) && returnMes.object != null) {
            // Uses the id echoed in the reply, not the field, to pick the cached row to update.
            long merchantid = returnMes.object.merchantid;
            Merchant merchant = DatabaseManager.getInstance().getDb().findFirst(Selector.from(Merchant.class).where(WhereBuilder.b().expr("merchantId", "=", merchantid)));
            // Only update the local copy if the merchant is cached
            if (merchant != null) {
                // The server sends 1 for collected, and any other value stores false.
                merchant.isCollected = returnMes.object.isCollected==1;
                DatabaseManager.getInstance().getDb().saveOrUpdate(merchant);
            }
        }

        return returnMes;
    }

    @Override
    protected ReturnMes<MerchantCollectInfo> getDataFromDB() throws Exception {
        return null;
    }
}
