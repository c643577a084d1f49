/*
 * Binds the activity's guide ViewPager field to the view with id vp_guide_pager, failing if that
 * view is missing. On unbind it clears the field so the activity stops holding the view.
 */
package com.zenviren.cheyoufuwu.ui.welcome.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;

public class FirstLuanchNavigationActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.welcome.activity.FirstLuanchNavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.vp_guide_pager, "field 'vpGuidePager'");
    target.vpGuidePager = finder.castView(view, R.id.vp_guide_pager, "field 'vpGuidePager'");
  }

  @Override public void unbind(T target) {
    target.vpGuidePager = null;
  }
}
