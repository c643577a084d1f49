/*
 * Carries one loaded page of messages over the event bus, together with whether that page came
 * from a refresh or from loading a further page.
 */
package com.zenviren.cheyoufuwu.ui.homePage.message.event;

import com.zenviren.cheyoufuwu.model.imp.Message;

import java.util.List;

public class OnMessageDataChangeEvent {

    private boolean isRefresh;
    private List<Message> messages;

    public OnMessageDataChangeEvent(boolean isRefresh, List<Message> messages) {
        this.isRefresh = isRefresh;
        this.messages = messages;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
