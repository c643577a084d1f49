/*
 * Wraps the "volumes" array of a reply. When that key is absent, Gson leaves the list null.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.ComsuptVolume;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComsuptVolumeList {

    @SerializedName("volumes")
    public List<ComsuptVolume> comsuptVolumeList;

}
