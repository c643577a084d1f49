/*
 * A reply whose "result" object Gson reads into one User.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.User;
import com.google.gson.annotations.SerializedName;

public class UserResult extends BaseResult {
    @SerializedName("result")
    public User user;
}
