/*
 * Read-only view of one coupon, whose getType result can be matched against INTEGRAL or GOLD.
 */
package com.zenviren.cheyoufuwu.model.iinterface;

/**
 * 优惠券对象接口
 */
public interface ICouponVolume {
    int INTEGRAL = 0;
    int GOLD = 1;

    long getCouponId();

    String getCouponName();

    int getVoucherCount();

    String getCouponHeadImg();

    int getType();

    String getEndTime();
}
