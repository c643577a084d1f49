/*
 * Coupon data that Gson fills from JSON and exposes read-only through ICouponVolume. Most getters
 * hand back their fields unchanged; the end time is kept as a long and is turned into text through
 * DateUtil on each call.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.zenviren.cheyoufuwu.model.iinterface.ICouponVolume;
import com.zenviren.common.util.DateUtil;
import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Unique;

/**
 * 优惠券对象
 */
public class CouponVolume implements ICouponVolume{
    /**
     * Has no SerializedName, so Gson fills it only from a key named id.
     */
    private int id;
    /**
     * The JSON key is lower-case "couponid"; Unique stops two stored rows from sharing one coupon
     * id.
     */
    @SerializedName("couponid")
    @Unique
    private long couponid;
    @SerializedName("couponName")
    private String couponName;
    @SerializedName("voucherCount")
    private int voucherCount;
    @SerializedName("couponHeadImg")
    private String couponHeadImg;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("type")
    private int type;

    @Override
    public long getCouponId() {
        return couponid;
    }

    @Override
    public String getCouponName() {
        return couponName;
    }

    @Override
    public int getVoucherCount() {
        return voucherCount;
    }

    @Override
    public String getCouponHeadImg() {
        return couponHeadImg;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getEndTime() {
        return DateUtil.get_YYYY_MM_DD_Date(endTime);
    }
}
