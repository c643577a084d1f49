/*
 * Feeds the all-orders list from OnOrderListDataChangeEvent. A refresh empties the inherited
 * orders list, each event's orders are appended, and the list is redrawn.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;

import com.zenviren.cheyoufuwu.ui.userCenter.event.OnOrderListDataChangeEvent;
import com.squareup.otto.Subscribe;

/**
 * 全部订单列表适配器
 */
public class OrderAllTypeListAdapter extends OrderListAdapter {
    public OrderAllTypeListAdapter(Context context) {
        super(context);
    }

    @Subscribe
    public void onOrderListDataChangeEvent(OnOrderListDataChangeEvent event) {
        boolean isRefresh = event.isRefresh();
        if (isRefresh) {
            orders.clear();
        }
        orders.addAll(event.getOrders());
        notifyDataSetChanged();
    }
}
