/*
 * Feeds the completed-orders list from OnOrderComsumptedListDataChangeEvent. A refresh empties the
 * inherited orders list, new orders are appended, and the list redraws.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;

import com.zenviren.cheyoufuwu.ui.userCenter.event.OnOrderComsumptedListDataChangeEvent;
import com.squareup.otto.Subscribe;

/**
 * 已完成订单列表适配器
 */
public class OrderComsumptedTypeListAdapter extends OrderListAdapter {
    public OrderComsumptedTypeListAdapter(Context context) {
        super(context);
    }

    @Subscribe
    public void onOrderListDataChangeEvent(OnOrderComsumptedListDataChangeEvent event) {
        boolean isRefresh = event.isRefresh();
        if (isRefresh) {
            orders.clear();
        }
        orders.addAll(event.getOrders());
        notifyDataSetChanged();
    }
}
