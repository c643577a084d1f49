package com.zenviren.cheyoufuwu.ui.homePage.search.adapter;

import android.view.View;

import com.zenviren.cheyoufuwu.ui.userCenter.adapter.WalletPagerAdapter;

import java.util.List;

/**
 * 搜索结果的分页适配器: page 0 the merchant results, page 1 the service results, as given.
 */
public class SearchPagerAdapter extends WalletPagerAdapter {

    public SearchPagerAdapter(List<View> views) {
        super(views);
    }
}
