/*
 * A reply whose "result" array is read directly into a list of Service entries.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.Service;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceListResult extends BaseResultList {

    @SerializedName("result")
    public List<Service> serviceList;
}
