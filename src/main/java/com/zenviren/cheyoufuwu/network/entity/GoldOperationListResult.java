/*
 * A reply whose "result" object carries the GoldOperationList wrapper.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.google.gson.annotations.SerializedName;

public class GoldOperationListResult extends BaseResultList {

    @SerializedName("result")
    public GoldOperationList result;
}
