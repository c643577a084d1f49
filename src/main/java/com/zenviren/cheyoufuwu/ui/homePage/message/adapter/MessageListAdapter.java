/*
 * Lists messages that arrive through the event bus, each row showing type, time, an unread mark
 * and text. The constructor registers the adapter on the bus and onDestory unregisters it, so the
 * bus holds a reference to it until onDestory is called. Events and the two bulk methods change
 * the one messages list and then redraw. Rows reuse their views through a ViewHolder kept in each
 * row's tag.
 */
package com.zenviren.cheyoufuwu.ui.homePage.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.Message;
import com.zenviren.cheyoufuwu.ui.homePage.message.event.OnMessageDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表适配器: type, time, an unread mark and the text of each message.
 */
public class MessageListAdapter extends BaseAdapter implements IActivity {
    private final LayoutInflater mLayoutInflater;
    /**
     * Holds the Message objects the events delivered, not copies, so marking them read changes
     * those same objects.
     */
    private List<Message> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        // From here on the bus keeps this adapter alive; the owning screen must call onDestory.
        BusProvider.getInstance().register(this);
    }

    @Subscribe
    public void onMessageDataChangeEvent(OnMessageDataChangeEvent event) {
        // A refresh replaces the messages. Otherwise the new page is appended.
        if (event.isRefresh()) {
            messages.clear();
        }
        // With 20 rows showing, a non-refresh page of 10 gives 30 rows, while a refresh of 10
        // gives 10.
        messages.addAll(event.getMessages());
        notifyDataSetChanged();
    }

    /**
     * Marks every listed message read, as the server does for all read.
     */
    public void allMessageReaded() {
        for (Message message : messages) {
            message.isReaded = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Drops every listed message, after the server has cleared them.
     */
    public void cleanMessage() {
        messages.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever a refresh replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent the row root's layout attributes are not applied.
            convertView = mLayoutInflater.inflate(R.layout.message_list_item_layout, null, false);
            holder.tvMessageType = (TextView) convertView.findViewById(R.id.tv_message_type);
            holder.tvMessageUnread = (TextView) convertView.findViewById(R.id.tv_message_unread);
            holder.tvMessageTime = (TextView) convertView.findViewById(R.id.tv_message_time);
            holder.tvMessageDetail = (TextView) convertView.findViewById(R.id.tv_message_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Message message = messages.get(position);
        holder.tvMessageType.setText(message.messageType);
        // A recycled row keeps the state of its previous message, so both states must be set each
        // time.
        holder.tvMessageUnread.setVisibility(message.isReaded ? View.GONE : View.VISIBLE);
        // Message.time is in seconds, DateUtil takes milliseconds.
        holder.tvMessageTime.setText(DateUtil.get_YYYY_MM_DD_HH_MM_SS_Date(message.time * 1000L));
        holder.tvMessageDetail.setText(message.messageDetail);
        return convertView;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        // The only teardown; without it the bus keeps delivering events to a dead list.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Views of one message row, cached in the row's tag.
     */
    class ViewHolder {
        TextView tvMessageType;
        TextView tvMessageUnread;
        TextView tvMessageTime;
        TextView tvMessageDetail;
    }
}
