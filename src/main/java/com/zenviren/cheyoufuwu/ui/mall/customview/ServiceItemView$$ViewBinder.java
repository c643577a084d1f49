/*
 * Connects ServiceItemView to its layout: bind finds the required tv_service_name view in source
 * and stores it, cast, in the target's tvServiceName field, and unbind sets that field back to
 * null.
 */
package com.zenviren.cheyoufuwu.ui.mall.customview;

import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;

public class ServiceItemView$$ViewBinder<T extends ServiceItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
  }

  @Override
  public void unbind(T target) {
    target.tvServiceName = null;
  }
}
