/*
 * Connects the consumption-voucher detail screen's six view fields to the views in its layout, and
 * later releases them. bind looks up each resource id in the source through the ButterKnife finder
 * and casts the result to the field's declared type. unbind sets the same six fields back to null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;

public class ComsumptVolumeDetailActivity$$ViewBinder<T extends ComsumptVolumeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view must exist under its id, or the finder raises an error that names the field
   * in the quoted string. The found view is then cast to the field's type: top bar, text views or
   * image view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_collected_volume_top_bar, "field 'ctbCollectedVolumeTopBar'");
    target.ctbCollectedVolumeTopBar = finder.castView(view, R.id.ctb_collected_volume_top_bar, "field 'ctbCollectedVolumeTopBar'");
    view = finder.findRequiredView(source, R.id.tv_merchant_name, "field 'tvMerchantName'");
    target.tvMerchantName = finder.castView(view, R.id.tv_merchant_name, "field 'tvMerchantName'");
    view = finder.findRequiredView(source, R.id.tv_volume_name, "field 'tvVolumeName'");
    target.tvVolumeName = finder.castView(view, R.id.tv_volume_name, "field 'tvVolumeName'");
    view = finder.findRequiredView(source, R.id.tv_avalid_time, "field 'tvAvalidTime'");
    target.tvAvalidTime = finder.castView(view, R.id.tv_avalid_time, "field 'tvAvalidTime'");
    view = finder.findRequiredView(source, R.id.tv_volume_code, "field 'tvVolumeCode'");
    target.tvVolumeCode = finder.castView(view, R.id.tv_volume_code, "field 'tvVolumeCode'");
    view = finder.findRequiredView(source, R.id.iv_qr_code_image, "field 'ivQrCodeImage'");
    target.ivQrCodeImage = finder.castView(view, R.id.iv_qr_code_image, "field 'ivQrCodeImage'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer holds views after teardown.
   */
  @Override public void unbind(T target) {
    target.ctbCollectedVolumeTopBar = null;
    target.tvMerchantName = null;
    target.tvVolumeName = null;
    target.tvAvalidTime = null;
    target.tvVolumeCode = null;
    target.ivQrCodeImage = null;
  }
}
