/*
 * Gson fills these public fields from the success, errorCode and message keys of a server reply.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.google.gson.annotations.SerializedName;

public class BaseResult {

    @SerializedName("success")
    public boolean success;

    @SerializedName("errorCode")
    public int    errorCode;

    @SerializedName("message")
    public String message;
}
