package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 代金券页面适配器: the consumption and exchange volume pages, in list order.
 */
public class MyVolumePagerAdapter extends WalletPagerAdapter {

    public MyVolumePagerAdapter(Context context, List<View> views) {
        super(views);
    }
}
