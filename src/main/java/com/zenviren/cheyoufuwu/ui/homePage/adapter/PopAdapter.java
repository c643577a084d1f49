package com.zenviren.cheyoufuwu.ui.homePage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;

/**
 * 弹出选择框的文字列表适配器, 每一项是一个字符串
 */
public class PopAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    private String[] data = new String[0];

    public PopAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the items and redraws, since the data is swapped while the list shows it.
     */
    public void setData(String[] data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int i) {
        return data[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.pop_list_item_layout, parent, false);
        }
        ((TextView) convertView).setText(data[position]);
        return convertView;
    }
}
