/*
 * Read-only view of one order; the two constants are the raw consumed-flag values, and Order's
 * isComsumpted checks against COMSUMPTED.
 */
package com.zenviren.cheyoufuwu.model.iinterface;

public interface IOrder {
    public int COMSUMPTED = 1;
    public int NOT_COMSUMPT = 0;

    String getOrderPhotoUrl();

    String getOrderDetail();

    String getOrderName();

    String getMerchantName();

    long getOrderId();

    boolean isComsumpted();

    String getAppointTime();

    String getUseTime();
}
