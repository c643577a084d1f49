/*
 * Service offer that Gson fills from JSON and xUtils stores in the Service table, keyed by the
 * server merchandiseId. Prices are floats here, and begin and end times stay raw longs. The
 * supporting merchant is not a column of its own; xUtils resolves it through the mid column.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 服务对象
 */
@Table(name = "Service")
public class Service implements Serializable {
    private int id;//数据库ID
    /**
     * The server merchandiseId is the key, so a service stored again replaces its row; id above
     * is then a plain column.
     */
    @Id
    @NoAutoIncrement
    @SerializedName("merchandiseId")
    public long serviceId;
    @SerializedName("name")
    public String name;
    @SerializedName("cost")
    public int cost;
    @SerializedName("type")
    public int type;
    @SerializedName("beginTime")
    public long beginTime;
    @SerializedName("endTime")
    public long endTime;
    @SerializedName("listPrice")
    public float listPrice;
    @SerializedName("saleCount")
    public int saleCount;
    @SerializedName("detail")
    public String detail;
    /**
     * Finder looks up the Merchant whose merchantId equals this row's mid, so mid must hold that
     * merchant's id before saving for the link to load back.
     */
    @Finder(targetColumn = "merchantId", valueColumn = "mid")
    @SerializedName("support_merchants")
    public Merchant merchant;
    @SerializedName("currentPrice")
    public float currentPrice;
    @SerializedName("merchantName")
    public String merchantName;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("photo")
    public String servicePhoto;
    @SerializedName("instructions")
    public String instructions;
    @SerializedName("discount")
    public int discount;
    @SerializedName("distance")
    public float distance;

    /**
     * Has no SerializedName, so Gson fills it only from a key named mid.
     */
    public long mid;
}
