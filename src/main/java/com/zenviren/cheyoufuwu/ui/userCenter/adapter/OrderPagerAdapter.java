package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 订单页面适配器: the all, consumed and not-consumed order pages, in list order. MyOrderActivity
 * reads a page back with getChildAt(position), which holds because pages are appended in order
 * and its offscreen limit keeps all of them.
 */
public class OrderPagerAdapter extends WalletPagerAdapter {

    public OrderPagerAdapter(Context context, List<View> views) {
        super(views);
    }
}
