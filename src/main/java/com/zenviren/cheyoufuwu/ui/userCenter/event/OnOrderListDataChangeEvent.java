/*
 * Carries a list of orders for the full order list and an isRefresh flag, both set once at
 * construction. The list is kept by reference and not checked for null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.event;

import com.zenviren.cheyoufuwu.model.iinterface.IOrder;

import java.util.List;

public class OnOrderListDataChangeEvent {

    private List<IOrder> orders;
    private boolean isRefresh;

    public OnOrderListDataChangeEvent(boolean isRefresh,List<IOrder> orders){
        this.isRefresh = isRefresh;
        this.orders = orders;
    }

    public List<IOrder> getOrders() {
        return orders;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
