/*
 * A reply whose "result" object holds the PackageList wrapper.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.google.gson.annotations.SerializedName;

public class PackageListResult extends BaseResultList {

    @SerializedName("result")
    public PackageList result;
}
