/*
 * Connects CarOperationActivity's six view fields to their layout views by id and attaches click
 * handling to the region and sort headers. bind looks each view up in source, casts it and stores
 * it on the target; unbind clears the same fields so the activity no longer holds the views.
 */
package com.zenviren.cheyoufuwu.ui.homePage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;

public class CarOperationActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.homePage.activity.CarOperationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_car_wash_top_bar, "field 'ctbCarWashTopBar'");
    target.ctbCarWashTopBar = finder.castView(view, R.id.ctb_car_wash_top_bar, "field 'ctbCarWashTopBar'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    // This view is used twice: it is stored as llRegion and also wired to onSortButtonClick.
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onSortButtonClick'");
    target.llRegion = finder.castView(view, R.id.ll_region, "field 'llRegion'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap opens or closes the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View view
      ) {
        target.onSortButtonClick(
          view
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort_mode_name, "field 'tvSortModeName'");
    target.tvSortModeName = finder.castView(view, R.id.tv_sort_mode_name, "field 'tvSortModeName'");
    view = finder.findRequiredView(source, R.id.ll_sort_type_choose, "field 'llSortTypeChoose' and method 'onSortButtonClick'");
    target.llSortTypeChoose = finder.castView(view, R.id.ll_sort_type_choose, "field 'llSortTypeChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View view
      ) {
        target.onSortButtonClick(
          view
        );
      }
    });
    view = finder.findRequiredView(source, R.id.lv_merchant_item, "field 'lvMerchantItem'");
    target.lvMerchantItem = finder.castView(view, R.id.lv_merchant_item, "field 'lvMerchantItem'");
  }

  /**
   * Nulls exactly the six fields that bind set. The click listeners stay on the views, but nothing
   * here keeps the views reachable from the target.
   */
  @Override
  public void unbind(T target) {
    target.ctbCarWashTopBar = null;
    target.tvRegion = null;
    target.llRegion = null;
    target.tvSortModeName = null;
    target.llSortTypeChoose = null;
    target.lvMerchantItem = null;
  }
}
