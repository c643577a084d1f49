/*
 * Feeds the unfinished-orders list from OnOrderNotComsumptedListDataChangeEvent, using its own
 * event type rather than the ones the other order tabs handle. A refresh clears the inherited
 * orders list, pages append, and the list redraws.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;

import com.zenviren.cheyoufuwu.ui.userCenter.event.OnOrderNotComsumptedListDataChangeEvent;
import com.squareup.otto.Subscribe;

/**
 * 未完成订单列表适配器
 */
public class OrderNotComsumptedTypeListAdapter extends OrderListAdapter {

    public OrderNotComsumptedTypeListAdapter(Context context) {
        super(context);
    }

    @Subscribe
    public void onOrderListDataChangeEvent(OnOrderNotComsumptedListDataChangeEvent event) {
        boolean isRefresh = event.isRefresh();
        if (isRefresh) {
            orders.clear();
        }
        orders.addAll(event.getOrders());
        notifyDataSetChanged();
    }
}
