package com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 车辆类型列表适配器. The violation screen builds it but never shows it (its car-type picker is not
 * wired), and no car types exist to list, so it has no rows.
 */
public class CarTypeAdapter extends BaseAdapter {

    public CarTypeAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
