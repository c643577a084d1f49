/*
 * Fetches the ad list and the hot activity from the server through a Retrofit proxy built on the
 * inherited adapter. The ad list is turned into a ReturnMes whose status and errorInfo tell the
 * caller which outcome happened. The hot-activity calls pass the raw result, or the callback,
 * straight through.
 */
package com.zenviren.cheyoufuwu.network.operation;

import com.zenviren.cheyoufuwu.model.iinterface.IAD;
import com.zenviren.cheyoufuwu.model.imp.AD;
import com.zenviren.cheyoufuwu.network.entity.HotActivityResult;
import com.zenviren.cheyoufuwu.network.entity.Result;
import com.zenviren.cheyoufuwu.network.iOperation.IADOperation;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ErrorInfo;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;

import java.util.ArrayList;
import java.util.List;

public class ADOperation extends BaseOperation {

    private IADOperation getOperation() {
        return getAdapter().create(IADOperation.class);
    }

    /**
     * Four outcomes. Success with three ads gives status OK and a new three-item list. Success
     * with an empty list gives OK, the empty-data errorInfo and no object. Success with a null
     * list gives the JSON error. A failed or null result gives ERROR.
     */
    public ReturnMes<List<IAD>> getAdList() {
        Result<List<AD>> result = getOperation().getAdList();
        ReturnMes<List<IAD>> returnMes = new ReturnMes<>();
        List<IAD> iads = new ArrayList<>();
        if (checkResult(result)) {
            List<AD> ads = result.result;
            if (ads != null) {
                if (ads.isEmpty()) {
                    getEmptyDataErrorReturnMes(returnMes);
                } else {
                    iads.addAll(ads);
                    returnMes.status = "OK";
                    returnMes.object = iads;
                }

            } else {
                getJsonErrorReturnMes(returnMes);
            }
        } else {
            returnMes.status = "ERROR";
            // A null result also reaches this branch through checkResult, so it is reported with
            // code 0 and a null message.
            returnMes.errorInfo = new ErrorInfo(result == null ? 0 : result.errorCode, result == null ? null : result.message);
        }
        return returnMes;
    }

    public HotActivityResult getHotActivity() {
        return getOperation().getHotActivity();
    }

    public void getHotActivity(BaseCallBack<HotActivityResult> callBack) {
        getOperation().getHotActivity(callBack);
    }
}
