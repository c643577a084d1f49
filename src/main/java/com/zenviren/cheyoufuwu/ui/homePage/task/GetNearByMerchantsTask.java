/*
 * Fetches merchants near the current location from the server, stores each merchant and its
 * services in the local database, and passes the reply to a UITaskCallBack. Latitude and longitude
 * are read from SettingFactory when the network call runs, not when the task is built, so the
 * request uses the position current at that moment. Only an OK reply with a non-empty list reaches
 * onPostExecute; other replies become an error message for onExecuteError.
 */
package com.zenviren.cheyoufuwu.ui.homePage.task;

import android.content.Context;

import com.zenviren.SettingFactory;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;
import com.zenviren.common.util.ObjectUtil;
import com.lidroid.xutils.DbUtils;

import java.util.List;

public class GetNearByMerchantsTask extends BaseUITask<Void, Void, ReturnMes<List<Merchant>>> {
    public GetNearByMerchantsTask(Context context, UITaskCallBack<ReturnMes<List<Merchant>>> taskCallBack) {
        super(context, taskCallBack, false);
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<List<Merchant>> listReturnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<List<Merchant>> listReturnMes) {
        // A failed status forwards errorInfo.errorMsg. An OK status with a null or empty list
        // forwards the no-more-data string instead.
        if (listReturnMes.status.equals("OK")) {
            if (listReturnMes.object != null && !listReturnMes.object.isEmpty()) {
                mTaskCallBack.onPostExecute(listReturnMes);
            } else {
                this.fromNetWorkDataError(this.mContext.getString(R.string.no_more_date));
            }
        } else {
            String errorMes = listReturnMes.errorInfo.errorMsg;
            this.fromNetWorkDataError(errorMes);
        }
    }

    @Override
    protected void fromDBDataError(String errorMes) {

    }

    @Override
    protected void fromNetWorkDataError(String errorMes) {
        this.mTaskCallBack.onExecuteError(errorMes);
    }

    @Override
    protected ReturnMes<List<Merchant>> getDataFromNetwork() throws Exception {
        double latitude = SettingFactory.getInstance().getCurrentLatitude();
        double longitude = SettingFactory.getInstance().getCurrentLongitude();
        ReturnMes<List<Merchant>> result = AppServerFactory.getFactory().getCarBusinessOperation().getNearByMerchants(latitude, longitude);
        List<Merchant> merchants = result.object;
        // Saving runs before the reply is returned and whatever its status, as long as
        // checkObjectList accepts the list. Each merchant is saved before its services.
        if (ObjectUtil.checkObjectList(merchants)) {
            DbUtils dbUtils = DatabaseManager.getInstance().getDb();
            // Turns on transactions for the DbUtils object from DatabaseManager, and the setting
            // stays on that object.
            dbUtils.configAllowTransaction(true);
            for (Merchant merchant : merchants) {
                dbUtils.saveOrUpdate(merchant);
                if (merchant.getMerchandises() != null && !merchant.getMerchandises().isEmpty()) {
                    for (Service service : merchant.getMerchandises()) {
                        // mid must be set before saveOrUpdate so each service is stored with its
                        // merchant's id; a service stored before is replaced, not added again.
                        service.mid = merchant.merchantId;
                        dbUtils.saveOrUpdate(service);
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected ReturnMes<List<Merchant>> getDataFromDB() throws Exception {
        return null;
    }
}
