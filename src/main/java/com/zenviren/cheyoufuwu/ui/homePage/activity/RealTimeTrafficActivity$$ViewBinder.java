/*
 * Binds RealTimeTrafficActivity's map holder, top bar, traffic toggle and location button to views
 * found by id, and attaches debouncing listeners that forward toggle taps to
 * onChangeRealTimeTrafficButtonCLick and location taps to onLocationButtonClick; unbind nulls the
 * four fields.
 */
package com.zenviren.cheyoufuwu.ui.homePage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;

public class RealTimeTrafficActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.homePage.activity.RealTimeTrafficActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing, and the field names must
    // match the activity's fields exactly as spelled.
    view = finder.findRequiredView(source, R.id.ll_map_traffic_holder, "field 'llMapTraficHolder'");
    target.llMapTraficHolder = finder.castView(view, R.id.ll_map_traffic_holder, "field 'llMapTraficHolder'");
    view = finder.findRequiredView(source, R.id.ctb_real_time_traffic_top_bar, "field 'ctbRealTimeTraficTopBar'");
    target.ctbRealTimeTraficTopBar = finder.castView(view, R.id.ctb_real_time_traffic_top_bar, "field 'ctbRealTimeTraficTopBar'");
    view = finder.findRequiredView(source, R.id.iv_real_time_trafic_controller, "field 'ivRealTimeTraficController' and method 'onChangeRealTimeTrafficButtonCLick'");
    target.ivRealTimeTraficController = finder.castView(view, R.id.iv_real_time_trafic_controller, "field 'ivRealTimeTraficController'");
    // view still holds the toggle image found just above, so this listener goes on that image
    // only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChangeRealTimeTrafficButtonCLick(view);
      }
    });
    // view is reassigned here, so the next listener attaches to the location button, not the
    // toggle.
    view = finder.findRequiredView(source, R.id.iv_location_button, "field 'ivLocationButton' and method 'onLocationButtonClick'");
    target.ivLocationButton = finder.castView(view, R.id.iv_location_button, "field 'ivLocationButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLocationButtonClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llMapTraficHolder = null;
    target.ctbRealTimeTraficTopBar = null;
    target.ivRealTimeTraficController = null;
    target.ivLocationButton = null;
  }
}
