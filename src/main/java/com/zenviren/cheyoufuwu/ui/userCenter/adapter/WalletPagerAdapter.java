package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 钱包页面适配器: the integral and gold pages. The pages are the given views, in list order; a
 * page is added to the pager when instantiated and removed when destroyed. The order, volume and
 * search pager adapters and the main screen's ad banner page their views the same way.
 */
public class WalletPagerAdapter extends PagerAdapter {
    private List<View> mViews;

    public WalletPagerAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Appends the page, so with every page kept alive the pager's child index equals the page
     * index.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
