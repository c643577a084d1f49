/*
 * A reply whose "result" object is read into a MerchantCollectInfo.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.google.gson.annotations.SerializedName;

public class MerchantCollectResult extends BaseResult {

    @SerializedName("result")
    public MerchantCollectInfo info;

}
