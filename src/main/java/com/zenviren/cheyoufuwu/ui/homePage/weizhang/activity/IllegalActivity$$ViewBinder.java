/*
 * Binds IllegalActivity's eight view fields to their layout views and forwards clicks on four of
 * them to the activity's handler methods. bind looks up each id in source through the finder and
 * casts the view to the field's type. For clickable views it also attaches a
 * DebouncingOnClickListener that calls the matching method on target. unbind nulls the same eight
 * fields, and the activity calls it from its teardown so no bound view stays referenced.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;

public class IllegalActivity$$ViewBinder<T extends IllegalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every one of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ctb_illegal_query_top_bar, "field 'ctbIllegalQueryTopBar'");
    target.ctbIllegalQueryTopBar = finder.castView(view, R.id.ctb_illegal_query_top_bar, "field 'ctbIllegalQueryTopBar'");
    view = finder.findRequiredView(source, R.id.tv_choose_province, "field 'tvChooseProvince' and method 'onChooseProvinceButtonClick'");
    target.tvChooseProvince = finder.castView(view, R.id.tv_choose_province, "field 'tvChooseProvince'");
    // The debouncing listener drops a second click that arrives before its posted re-enable runs.
    // A fast double tap therefore calls the handler once, instead of showing the popup and then
    // toggling it shut again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onChooseProvinceButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onChooseCityButtonClick'");
    target.tvChooseCity = finder.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onChooseCityButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_license_plate_first, "field 'btLicensePlateFirst' and method 'onChooseFirstWordButtonClick'");
    target.btLicensePlateFirst = finder.castView(view, R.id.bt_license_plate_first, "field 'btLicensePlateFirst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onChooseFirstWordButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_license_number, "field 'etLicenseNumber'");
    target.etLicenseNumber = finder.castView(view, R.id.et_license_number, "field 'etLicenseNumber'");
    view = finder.findRequiredView(source, R.id.et_input_engine_number, "field 'etInputEngineNumber'");
    target.etInputEngineNumber = finder.castView(view, R.id.et_input_engine_number, "field 'etInputEngineNumber'");
    view = finder.findRequiredView(source, R.id.et_car_verify_code, "field 'etCarVerifyCode'");
    target.etCarVerifyCode = finder.castView(view, R.id.et_car_verify_code, "field 'etCarVerifyCode'");
    // The query button uses the same debouncing, so two taps within the same frame start only one
    // validation and launch.
    view = finder.findRequiredView(source, R.id.bt_query_button, "field 'btQueryButton' and method 'onQueryButtonClick'");
    target.btQueryButton = finder.castView(view, R.id.bt_query_button, "field 'btQueryButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onQueryButtonClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields bind assigned; the click listeners attached in bind are not
    // removed here.
    target.ctbIllegalQueryTopBar = null;
    target.tvChooseProvince = null;
    target.tvChooseCity = null;
    target.btLicensePlateFirst = null;
    target.etLicenseNumber = null;
    target.etInputEngineNumber = null;
    target.etCarVerifyCode = null;
    target.btQueryButton = null;
  }
}
