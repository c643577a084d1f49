/*
 * A single-object reply: Gson maps the "result" key onto one HotActivity in the activity field.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.HotActivity;
import com.google.gson.annotations.SerializedName;

public class HotActivityResult extends BaseResult {

    @SerializedName("result")
    public HotActivity activity;
}
