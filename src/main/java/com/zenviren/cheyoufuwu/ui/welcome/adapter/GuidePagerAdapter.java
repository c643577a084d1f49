/*
 * Pager adapter for the guide. setImageResources supplies one drawable per page and refreshes the
 * pager, instantiateItem builds a fresh ImageView for each page, and destroyItem removes it.
 */
package com.zenviren.cheyoufuwu.ui.welcome.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pages of the first-launch guide, one full-screen image each.
 */
public class GuidePagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Empty until setImageResources is called, so the pager shows no pages; a null array would
     * break getCount.
     */
    private int[] mImageResources = new int[0];

    public GuidePagerAdapter(Context context) {
        this.mContext = context;
    }

    public void setImageResources(int[] imageResources) {
        this.mImageResources = imageResources;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImageResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(mContext);
        // FIT_XY stretches the image over the whole page, ignoring its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(mImageResources[position]);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
