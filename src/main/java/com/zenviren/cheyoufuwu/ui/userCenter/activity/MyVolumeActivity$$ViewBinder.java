/*
 * Binds the four views of the voucher screen into the activity's fields and clears them again.
 * bind finds each view by resource id with findRequiredView, which raises an error naming the
 * quoted field when the id is absent, then casts it to the field's declared type. unbind sets the
 * same four fields to null so the activity stops holding the view tree.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.CursorView;

public class MyVolumeActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.userCenter.activity.MyVolumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast pair reuses the single view variable, and the quoted string only labels
    // the field in the error raised when the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.ctb_my_volume_top_bar, "field 'ctbMyVolumeTopBar'");
    target.ctbMyVolumeTopBar = finder.castView(view, R.id.ctb_my_volume_top_bar, "field 'ctbMyVolumeTopBar'");
    view = finder.findRequiredView(source, R.id.rb_comsumpt_type_group, "field 'rbComsumptTypeGroup'");
    target.rbComsumptTypeGroup = finder.castView(view, R.id.rb_comsumpt_type_group, "field 'rbComsumptTypeGroup'");
    view = finder.findRequiredView(source, R.id.vp_volume_type_pager, "field 'vpVolumeTypePager'");
    target.vpVolumeTypePager = finder.castView(view, R.id.vp_volume_type_pager, "field 'vpVolumeTypePager'");
    view = finder.findRequiredView(source, R.id.cv_volume_type_cursor, "field 'cvVolumeTypeCursor'");
    target.cvVolumeTypeCursor = finder.castView(view, R.id.cv_volume_type_cursor, "field 'cvVolumeTypeCursor'");
  }

  @Override
  public void unbind(T target) {
    target.ctbMyVolumeTopBar = null;
    target.rbComsumptTypeGroup = null;
    target.vpVolumeTypePager = null;
    target.cvVolumeTypeCursor = null;
  }
}
