/*
 * Fills the three view fields of a CollectedVolumeActivity, namely the top bar, empty layout and
 * list, by finding each id in the source and casting it to the field's type. There is no
 * empty-text field here, unlike the other two screens. unbind nulls the same three fields.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;

public class CollectedVolumeActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.userCenter.activity.CollectedVolumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails at bind time if the id is missing; the quoted name tells which field it was
    // filling.
    view = finder.findRequiredView(source, R.id.ctb_collected_volume_top_bar, "field 'ctbCollectedVolumeTopBar'");
    target.ctbCollectedVolumeTopBar = finder.castView(view, R.id.ctb_collected_volume_top_bar, "field 'ctbCollectedVolumeTopBar'");
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    target.llEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    view = finder.findRequiredView(source, R.id.lv_collected_volume_list, "field 'lvCollectedVolumeList'");
    target.lvCollectedVolumeList = finder.castView(view, R.id.lv_collected_volume_list, "field 'lvCollectedVolumeList'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields bound above, in the same order.
    target.ctbCollectedVolumeTopBar = null;
    target.llEmptyLayout = null;
    target.lvCollectedVolumeList = null;
  }
}
