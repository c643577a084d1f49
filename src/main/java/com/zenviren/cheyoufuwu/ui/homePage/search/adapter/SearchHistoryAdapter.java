/*
 * Holds the search histories delivered on the shared bus and shows each keyword as a one-line row.
 * The constructor registers the adapter and onDestory unregisters it; cleanHistory empties the
 * rows without waiting for an event.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.SearchHistory;
import com.zenviren.cheyoufuwu.ui.homePage.search.event.OnSearchHistoryDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史列表, newest first as the database gives it. Each load replaces the rows.
 */
public class SearchHistoryAdapter extends BaseAdapter implements IActivity {

    private final Context mContext;
    private List<SearchHistory> histories = new ArrayList<>();

    public SearchHistoryAdapter(Context context) {
        mContext = context;
        BusProvider.getInstance().register(this);
    }

    @Subscribe
    public void onSearchHistoryDataChange(OnSearchHistoryDataChangeEvent event) {
        // Cleared before the check, so an event without histories leaves the list empty.
        histories.clear();
        if (ObjectUtil.checkObjectList(event.getHistories())) {
            histories.addAll(event.getHistories());
        }
        notifyDataSetChanged();
    }

    /**
     * 清空搜索历史
     */
    public void cleanHistory() {
        // Only the shown rows are dropped; stored history is not touched here.
        histories.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when a load replaces the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root must be a TextView, because the row is cast to one below. The
            // parent supplies layout params without the row being attached.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_search_history_list_item, parent, false);
        }
        ((TextView) convertView).setText(histories.get(position).getKeyWord());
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
        // Otto rejects a second unregister, so call this once.
        BusProvider.getInstance().unregister(this);
    }
}
