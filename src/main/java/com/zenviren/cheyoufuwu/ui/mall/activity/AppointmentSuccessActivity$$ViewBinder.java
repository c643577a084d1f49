/*
 * Binds the six annotated view fields of AppointmentSuccessActivity from its inflated layout, and
 * clears them again on unbind. bind looks up each id through the ButterKnife finder and casts the
 * view to the field's type. unbind sets the same six fields to null, so the activity must not use
 * them afterwards.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;

public class AppointmentSuccessActivity$$ViewBinder<T extends AppointmentSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field description if the id is absent from source,
   * so the layout must contain all six views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_appoint_top_bar, "field 'ctbAppointTopBar'");
    target.ctbAppointTopBar = finder.castView(view, R.id.ctb_appoint_top_bar, "field 'ctbAppointTopBar'");
    view = finder.findRequiredView(source, R.id.iv_qr_code_img, "field 'ivQrCodeImg'");
    target.ivQrCodeImg = finder.castView(view, R.id.iv_qr_code_img, "field 'ivQrCodeImg'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.quan_code, "field 'quanCode'");
    target.quanCode = finder.castView(view, R.id.quan_code, "field 'quanCode'");
    view = finder.findRequiredView(source, R.id.tv_instructions, "field 'tvInstructions'");
    target.tvInstructions = finder.castView(view, R.id.tv_instructions, "field 'tvInstructions'");
    view = finder.findRequiredView(source, R.id.tv_avalid_time, "field 'tvAvalidTime'");
    target.tvAvalidTime = finder.castView(view, R.id.tv_avalid_time, "field 'tvAvalidTime'");
  }

  /**
   * This must cover every field that bind assigns, or a view reference would outlive the binding.
   */
  @Override public void unbind(T target) {
    target.ctbAppointTopBar = null;
    target.ivQrCodeImg = null;
    target.tvPhone = null;
    target.quanCode = null;
    target.tvInstructions = null;
    target.tvAvalidTime = null;
  }
}
