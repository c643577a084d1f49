/*
 * Finds five required child views of a UserTypeItem by resource id and casts each into its
 * matching field. It also sets a click listener on the upgrade text that forwards clicks to the
 * target's upgradeClick.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.customview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;

public class UserTypeItem$$ViewBinder<T extends UserTypeItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_type_image, "field 'userTypeImage'");
    target.userTypeImage = finder.castView(view, R.id.user_type_image, "field 'userTypeImage'");
    view = finder.findRequiredView(source, R.id.user_type_name, "field 'userTypeName'");
    target.userTypeName = finder.castView(view, R.id.user_type_name, "field 'userTypeName'");
    view = finder.findRequiredView(source, R.id.tv_user_right, "field 'tvUserRight'");
    target.tvUserRight = finder.castView(view, R.id.tv_user_right, "field 'tvUserRight'");
    view = finder.findRequiredView(source, R.id.tv_ordered, "field 'tvOrdered'");
    target.tvOrdered = finder.castView(view, R.id.tv_ordered, "field 'tvOrdered'");
    view = finder.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'upgradeClick'");
    target.tvUpgrade = finder.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls upgradeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.upgradeClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the click listener stays set on the upgrade view.
    target.userTypeImage = null;
    target.userTypeName = null;
    target.tvUserRight = null;
    target.tvOrdered = null;
    target.tvUpgrade = null;
  }
}
