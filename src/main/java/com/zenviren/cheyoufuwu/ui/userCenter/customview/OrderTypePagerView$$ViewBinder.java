/*
 * Finds the required list view by its resource id and stores it in the target's lvList field;
 * unbind sets that field back to null, so the target no longer holds the view.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.customview;

import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

public class OrderTypePagerView$$ViewBinder<T extends OrderTypePagerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override public void unbind(T target) {
    target.lvList = null;
  }
}
