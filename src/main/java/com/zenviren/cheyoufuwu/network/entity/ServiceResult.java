/*
 * A single-service reply: the "result" object maps onto one Service.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.Service;
import com.google.gson.annotations.SerializedName;

public class ServiceResult extends BaseResult {

    @SerializedName("result")
    public Service service;
}
