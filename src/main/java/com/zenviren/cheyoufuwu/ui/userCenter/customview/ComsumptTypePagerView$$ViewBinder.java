/*
 * Copies the three views that ComsumptTypePagerView binds by id into its lvList, llEmptyLayout and
 * tvEmptyText fields, and clears them again. ButterKnife.bind in the view's init runs bind, and
 * ButterKnife.unbind in onDetachedFromWindow runs unbind, so the fields hold views only between
 * those two calls.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

public class ComsumptTypePagerView$$ViewBinder<T extends ComsumptTypePagerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    target.llEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
    target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
  }

  @Override public void unbind(T target) {
    target.lvList = null;
    target.llEmptyLayout = null;
    target.tvEmptyText = null;
  }
}
