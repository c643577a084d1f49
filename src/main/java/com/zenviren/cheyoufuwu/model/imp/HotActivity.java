package com.zenviren.cheyoufuwu.model.imp;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Unique;

public class HotActivity {
    /**
     * The server activityId is the key; like the other keyed models here, it is marked
     * NoAutoIncrement, so the database keeps it and does not generate one.
     */
    @Id
    @NoAutoIncrement
    @Unique
    @SerializedName("activityId")
    public int activityId;

    @SerializedName("hotActivityImageUrl")
    public String hotActivityImageUrl;

    @SerializedName("hotActivityHTML5Url")
    public String hotActivityHTML5Url;

    @SerializedName("shareImageUrl")
    public String shareImageUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;
}
