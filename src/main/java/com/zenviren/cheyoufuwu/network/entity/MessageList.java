/*
 * A full reply rather than a bare list: its "result" array is read straight into messageList.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.Message;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageList extends BaseResultList {

    @SerializedName("result")
    public List<Message> messageList;
}
