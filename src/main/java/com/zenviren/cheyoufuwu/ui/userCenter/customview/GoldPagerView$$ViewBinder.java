/*
 * Sets GoldPagerView.lvList to the lv_list view when ButterKnife.bind runs, throwing if that id is
 * absent, and clears it on ButterKnife.unbind; the header TextViews are found by hand instead.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.customview;

import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

public class GoldPagerView$$ViewBinder<T extends GoldPagerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override public void unbind(T target) {
    target.lvList = null;
  }
}
