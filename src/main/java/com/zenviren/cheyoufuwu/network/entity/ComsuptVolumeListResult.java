/*
 * Adds the "result" object, which holds the volumes list, to the common reply fields.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.google.gson.annotations.SerializedName;

public class ComsuptVolumeListResult extends BaseResultList {

    @SerializedName("result")
    public ComsuptVolumeList result;
}
