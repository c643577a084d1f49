/*
 * Pairs the merchantId key with an isCollected flag, which arrives as an int rather than a
 * boolean.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.google.gson.annotations.SerializedName;

public class MerchantCollectInfo {

    @SerializedName("merchantId")
    public long merchantid;

    @SerializedName("isCollected")
    public int  isCollected;
}
