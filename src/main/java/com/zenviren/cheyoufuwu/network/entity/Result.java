/*
 * The generic form of a reply, with the usual success, errorCode and message keys and a "result"
 * payload of type T. Gson can only build T when it is given the full parameterized type, such as
 * through a TypeToken.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.google.gson.annotations.SerializedName;

public class Result<T> {

    @SerializedName("success")
    public boolean success;

    @SerializedName("errorCode")
    public int errorCode;

    @SerializedName("message")
    public String message;

    @SerializedName("result")
    public T result;


    /**
     * Prints message under the label errorMsg and quotes the payload's own toString output.
     */
    @Override
    public String toString() {
        return "Result{" +
                "success=" + success +
                ", errorCode=" + errorCode +
                ", errorMsg='" + message + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
