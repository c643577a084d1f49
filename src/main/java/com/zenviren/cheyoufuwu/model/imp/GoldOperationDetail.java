/*
 * One gold-balance history entry that Gson fills and IGoldOperationDetail reads; the timestamp
 * stays a long and becomes date-and-time text through DateUtil on each getTimeStamp call.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.zenviren.cheyoufuwu.model.iinterface.IGoldOperationDetail;
import com.zenviren.common.util.DateUtil;
import com.google.gson.annotations.SerializedName;

/**
 * 金币盘子操作细节对象
 */
public class GoldOperationDetail implements IGoldOperationDetail {
    private int id;
    @SerializedName("operationDetail")
    String operationName;
    /**
     * Read from the key "integralValue", the same key IntegralOperationDetail uses for its count.
     */
    @SerializedName("integralValue")
    String goldCount;
    @SerializedName("timeStamp")
    long timeStamp;

    @Override
    public String getOperationName() {
        return operationName;
    }

    @Override
    public String getGoldCount() {
        return goldCount;
    }

    @Override
    public String getTimeStamp() {
        return DateUtil.get_YYYY_MM_DD_HH_MM_SS_Date(timeStamp);
    }
}
