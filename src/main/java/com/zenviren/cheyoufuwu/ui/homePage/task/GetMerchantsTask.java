/*
 * Loads merchants for the current city and location from the server, stores them with their
 * services in the local database, and reports the reply to a UITaskCallBack. Location, city id and
 * city name are read from SettingFactory when the request runs. Type, keyword, radius, sort and
 * index are fixed when the task is built. Only an OK reply with a non-empty list reaches
 * onPostExecute; anything else goes to onExecuteError as a message.
 */
package com.zenviren.cheyoufuwu.ui.homePage.task;

import android.content.Context;
import android.text.TextUtils;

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

/**
 * 获得商家列表
 */
public class GetMerchantsTask extends BaseUITask<Void, Void, ReturnMes<List<Merchant>>> {
    /**
     * index, radius and sort are passed unchanged to getMerchants, with index placed after the
     * fixed value 10 in the call.
     */
    private int index;
    private int radius;
    private int sort;
    /**
     * 关键字
     */
    private String keyword;

    /**
     * 汽车售后类型
     */
    private String type;

    /**
     * This constructor leaves type and keyword null, so the request uses the default type "洗车" and
     * an empty keyword.
     */
    public GetMerchantsTask(Context context, int index, int radius, int sort, UITaskCallBack<ReturnMes<List<Merchant>>> taskCallBack) {
        super(context, taskCallBack, false);
        this.index = index;
        this.radius = radius;
        this.sort = sort;
    }

    public GetMerchantsTask(Context context, String type, String keyword, int index, int radius, int sort, UITaskCallBack<ReturnMes<List<Merchant>>> taskCallBack) {
        super(context, taskCallBack, false);
        this.index = index;
        this.radius = radius;
        this.sort = sort;
        this.keyword = keyword;
        this.type = type;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<List<Merchant>> listReturnMes) {
    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<List<Merchant>> listReturnMes) {
        // Only the exact status "OK" counts as success. An OK reply with a null or empty list is
        // reported as the no-more-data error.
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
        SettingFactory settingFactory = SettingFactory.getInstance();
        long currentCityID = settingFactory.getCurrentCityId();
        // Empty or null values are replaced before sending: type falls back to "洗车", and keyword
        // and city name fall back to "". For example, a task built with type null and keyword
        // "abc" in a city whose name is unset sends "洗车", "abc" and "", followed by radius, sort,
        // 10 and index.
        ReturnMes<List<Merchant>> result = AppServerFactory
                .getFactory()
                .getCarBusinessOperation()
                .getMerchants(currentCityID, settingFactory.getCurrentLatitude(),  settingFactory.getCurrentLongitude(),
                        TextUtils.isEmpty(type)? "洗车" : type,TextUtils.isEmpty(keyword)? "" : keyword,TextUtils.isEmpty(settingFactory.getCurrentCity())? "" : settingFactory.getCurrentCity(),
                        radius, sort, 10, index);
        List<Merchant> merchants = result.object;
        // Merchants are saved whatever the reply's status, as long as checkObjectList accepts the
        // list. Each merchant is saved before its services, and all saving finishes before the
        // reply is returned.
        if (ObjectUtil.checkObjectList(merchants)) {
            DbUtils dbUtils = DatabaseManager.getInstance().getDb();
            // Turns on transactions for the DbUtils object from DatabaseManager, and the setting
            // stays on that object after this task.
            dbUtils.configAllowTransaction(true);
            for (Merchant merchant : merchants) {
                dbUtils.saveOrUpdate(merchant);
                if (merchant.getMerchandises() != null && !merchant.getMerchandises().isEmpty()) {
                    for (Service service : merchant.getMerchandises()) {
                        // mid must be set before saveOrUpdate so each stored service is tied to
                        // this merchant; a service stored before is replaced, not added again.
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
