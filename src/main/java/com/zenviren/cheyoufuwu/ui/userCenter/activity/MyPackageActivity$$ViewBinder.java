/*
 * Connects the service-package list screen's four view fields to their layout views and releases
 * them later: the pull-to-refresh list, the top bar, the empty text and the empty layout. bind
 * resolves and casts each id through the ButterKnife finder, and unbind nulls each one.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

public class MyPackageActivity$$ViewBinder<T extends MyPackageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing required view makes the finder fail with an error naming the quoted field. Otherwise
   * each view is cast to its field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_package_list, "field 'lvPackageList'");
    target.lvPackageList = finder.castView(view, R.id.lv_package_list, "field 'lvPackageList'");
    view = finder.findRequiredView(source, R.id.ctb_my_package_top_bar, "field 'ctbMyPackageTopBar'");
    target.ctbMyPackageTopBar = finder.castView(view, R.id.ctb_my_package_top_bar, "field 'ctbMyPackageTopBar'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
    target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    target.llEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'llEmptyLayout'");
  }

  /**
   * Clears the same four fields so the activity stops referencing them.
   */
  @Override public void unbind(T target) {
    target.lvPackageList = null;
    target.ctbMyPackageTopBar = null;
    target.tvEmptyText = null;
    target.llEmptyLayout = null;
  }
}
