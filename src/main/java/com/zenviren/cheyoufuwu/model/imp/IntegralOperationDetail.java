/*
 * One integral-balance history entry that Gson fills and IIntegralOperationDetail reads; the
 * amount stays text exactly as received, and the long timestamp becomes text only when read.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.zenviren.cheyoufuwu.model.iinterface.IIntegralOperationDetail;
import com.zenviren.common.util.DateUtil;
import com.google.gson.annotations.SerializedName;

/**
 * 积分盘子操作细节对象
 */
public class IntegralOperationDetail implements IIntegralOperationDetail {
    private int id;
    @SerializedName("operationDetail")
    String operationName;
    @SerializedName("integralValue")
    String integralCount;
    @SerializedName("timeStamp")
    long timeStamp;

    @Override
    public String getOperationName() {
        return operationName;
    }

    @Override
    public String getIntegralCount() {
        return integralCount;
    }

    /**
     * Formats the stored long through DateUtil on every call; the text is never cached.
     */
    @Override
    public String getTimeStamp() {
        return DateUtil.get_YYYY_MM_DD_HH_MM_SS_Date(timeStamp);
    }
}
