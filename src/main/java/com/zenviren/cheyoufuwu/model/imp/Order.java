/*
 * Order data that Gson fills from JSON, exposed read-only through IOrder and Serializable. Getters
 * return their fields unchanged; only the consumed state is derived.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.zenviren.cheyoufuwu.model.iinterface.IOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order implements IOrder, Serializable {
    private int id;
    @SerializedName("orderHeadImageUrl")
    private String orderPhotoUrl;
    @SerializedName("orderDetail")
    private String orderDetail;
    @SerializedName("orderName")
    private String orderName;
    @SerializedName("merchantName")
    private String merchantName;
    @SerializedName("orderId")
    private long orderId;
    @SerializedName("isComsumption")
    private int isComsumption;
    /**
     * Appoint and use times arrive as ready text, unlike the long timestamps that other models
     * here format themselves.
     */
    @SerializedName("appointTime")
    private String appointTime;
    @SerializedName("useTime")
    private String useTime;

    @Override
    public String getOrderPhotoUrl() {
        return orderPhotoUrl;
    }

    @Override
    public String getOrderDetail() {
        return orderDetail;
    }

    @Override
    public String getOrderName() {
        return orderName;
    }

    @Override
    public String getMerchantName() {
        return merchantName;
    }

    @Override
    public long getOrderId() {
        return orderId;
    }

    /**
     * Turns the raw int flag into a boolean: only 1 (COMSUMPTED) gives true, so 0 or any other
     * value, such as 2, reads as not consumed.
     */
    @Override
    public boolean isComsumpted() {
        return isComsumption == COMSUMPTED;
    }

    @Override
    public String getAppointTime() {
        return appointTime;
    }

    @Override
    public String getUseTime() {
        return useTime;
    }
}
