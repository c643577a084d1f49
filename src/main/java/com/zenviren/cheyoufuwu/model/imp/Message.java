/*
 * One message record that Gson fills and xUtils keys by the server messageId; time is a plain int
 * with no conversion here, and isReaded holds the read flag.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Unique;

/**
 * 消息对象
 */
public class Message {
    @Id
    @NoAutoIncrement
    @Unique
    @SerializedName("messageId")
    public int messageId;
    @SerializedName("time")
    public int time;
    @SerializedName("messageType")
    public String messageType;
    @SerializedName("isReaded")
    public boolean isReaded;
    @SerializedName("messageDetail")
    public String messageDetail;

}
