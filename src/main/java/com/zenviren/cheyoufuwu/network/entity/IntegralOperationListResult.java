/*
 * A reply whose "result" object holds the IntegralOperationList wrapper.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.google.gson.annotations.SerializedName;

public class IntegralOperationListResult extends BaseResultList {

    @SerializedName("result")
    public IntegralOperationList result;
}
