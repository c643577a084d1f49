/*
 * A reply whose "result" object carries one string, which Gson places in Photo.userHeadImageUrl.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.google.gson.annotations.SerializedName;

public class PhotoResult extends BaseResult {

    @SerializedName("result")
    public Photo result;

    public static class Photo {
        @SerializedName("userHeadImageUrl")
        public String userHeadImageUrl;
    }

}
