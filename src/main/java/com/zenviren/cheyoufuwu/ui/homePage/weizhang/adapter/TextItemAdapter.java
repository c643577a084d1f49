package com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出列表的适配器基类: one text row per item, in the shared popup row layout. getItem
 * returns the item itself, so the screen can tell the popups' picks apart by type.
 */
public abstract class TextItemAdapter<T> extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    private List<T> items = new ArrayList<>();

    protected TextItemAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the items and redraws, since the data may be swapped while the list shows it.
     */
    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The text a row shows for its item.
     */
    protected abstract String getText(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.pop_list_item_layout, parent, false);
        }
        ((TextView) convertView).setText(getText(items.get(position)));
        return convertView;
    }
}
