/*
 * Merchant record that Gson fills from JSON and xUtils stores in the Merchant table, keyed by the
 * server merchantId. Besides contact, location, distance and rating data it carries flags for
 * on-site amenities and the merchant's own list of Service objects. That list is Transient, so
 * only the JSON carries it, and a merchant read back from the table gets no list from that table.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.zenviren.cheyoufuwu.model.iinterface.IMerchant;

import java.io.Serializable;
import java.util.List;

/**
 * 商家对象
 */
@Table(name = "Merchant")
public class Merchant implements Serializable, IMerchant {
    /**
     * NoAutoIncrement means the database never assigns this key, so the server id must be set
     * before saving.
     */
    @Id
    @NoAutoIncrement
    @SerializedName("merchantId")
    public long merchantId;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("area")
    public String area;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("phone")
    public String phone;
    @SerializedName("category")
    public int category;
    @SerializedName("saleCount")
    public int saleCount;
    @SerializedName("photo")
    public String photo;
    @SerializedName("hasLightService")
    public boolean hasLightService;
    @SerializedName("hasWIFIService")
    public boolean hasWIFIService;
    @SerializedName("hasVideoService")
    public boolean hasVideoService;
    @SerializedName("hasSnacksService")
    public boolean hasSnacksService;
    @SerializedName("hasTeeService")
    public boolean hasTeeService;
    @SerializedName("isCollected")
    public boolean isCollected;
    @SerializedName("service_range")
    public String service_range;
    @SerializedName("service_beginTime")
    public String service_beginTime;
    @SerializedName("service_endTime")
    public String service_endTime;
    @SerializedName("probablyPos")
    public String probablyPos;
    @SerializedName("serviceType")
    public int serviceType;
    @SerializedName("distance")
    public float distance;
    @SerializedName("rating")
    public float rating;
    /**
     * Services arrive under the JSON key "services" as full Service objects, and getMerchandises
     * returns this same list rather than a copy.
     */
    @SerializedName("services")
    @Transient
    public List<Service> merchandises;

    public List<Service> getMerchandises() {
        return merchandises;
    }
}
