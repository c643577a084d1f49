/*
 * Fetches violation records for one CarInfo over the network only, the database hooks being empty.
 * getDataFromNetwork wraps a client response in a ReturnMes marked OK, and fromNetWorkDataSuccess
 * then routes it: known error statuses and missing data go to the callback's onExecuteError,
 * everything else to onPostExecute.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.task;

import android.content.Context;

import com.cheshouye.api.client.WeizhangClient;
import com.cheshouye.api.client.json.CarInfo;
import com.cheshouye.api.client.json.WeizhangResponseJson;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.consts.WeizhangConsts;
import com.zenviren.common.util.ObjectUtil;

public class WeizhangQueryTask extends BaseUITask<Void, Void, ReturnMes<WeizhangResponseJson>> {
    private final CarInfo carinfo;

    public WeizhangQueryTask(Context context, CarInfo carInfo,
                             UITaskCallBack<ReturnMes<WeizhangResponseJson>> uiTaskCallBack) {
        super(context, uiTaskCallBack, false);
        carinfo = carInfo;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<WeizhangResponseJson> returnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<WeizhangResponseJson> returnMes) {
        // Status OK is set only by getDataFromNetwork; any other status takes its message from
        // returnMes.errorInfo.
        if (returnMes.status.equals("OK")) {
            if (returnMes.object != null) {
                int status = returnMes.object.getStatus();
                // Eleven codes count as failures. For example, status 5006 matches TOO_FAST, its
                // text comes from errorInfo and reaches onExecuteError; statuses 2000, 2001, 5002
                // or any unlisted code fall through to onPostExecute as success.
                if (status == WeizhangConsts.APP_ID_ERROR || status == WeizhangConsts.SIGN_ERROR ||
                        status == WeizhangConsts.INFO_ERROR || status == WeizhangConsts.CAR_INFO_ID_ERROR ||
                        status == WeizhangConsts.TIME_OUT || status == WeizhangConsts.BUSY ||
                        status == WeizhangConsts.DATA_ERROR || status == WeizhangConsts.SYS_ERROR ||
                        status == WeizhangConsts.OUT_OF_LIMIT || status == WeizhangConsts.TOO_FAST ||
                        status == WeizhangConsts.INPUT_MSG_ERROR) {
                    String errorMsg = WeizhangConsts.errorInfo.get(status);
                    fromNetWorkDataError(errorMsg);
                } else {
                    mTaskCallBack.onPostExecute(returnMes);
                }
            } else {
                // An OK wrapper without a response object is reported with the app's
                // get_date_error string.
                fromNetWorkDataError(mContext.getString(R.string.get_date_error));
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
    protected ReturnMes<WeizhangResponseJson> getDataFromNetwork()
            throws Exception {
        ReturnMes<WeizhangResponseJson> returnMes = null;
        WeizhangResponseJson info = WeizhangClient.getWeizhang(carinfo);
        // When ObjectUtil.checkObject rejects the response, null is returned and no ReturnMes is
        // built.
        if (ObjectUtil.checkObject(info)) {
            returnMes = new ReturnMes<WeizhangResponseJson>();
            returnMes.status = "OK";
            returnMes.object = info;
        }
        return returnMes;
    }

    @Override
    protected ReturnMes<WeizhangResponseJson> getDataFromDB() throws Exception {
        // Always returns null; this task reads no stored data.
        return null;
    }


}
