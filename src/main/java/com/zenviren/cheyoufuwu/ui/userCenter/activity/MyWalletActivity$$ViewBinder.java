/*
 * Binds the six views of the wallet screen into the activity's fields: top bar, the two tab
 * buttons, their radio group, the cursor and the pager. Each view is found by resource id with
 * findRequiredView, which raises an error naming the quoted field when the id is missing, and is
 * then cast to the field's type. unbind sets all six fields back to null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.CursorView;

public class MyWalletActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.userCenter.activity.MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_my_wallet_top_bar, "field 'ctbMyWalletTopBar'");
    target.ctbMyWalletTopBar = finder.castView(view, R.id.ctb_my_wallet_top_bar, "field 'ctbMyWalletTopBar'");
    // rb_integral and rb_gold are bound as separate fields as well as through their group. These
    // are the same ids the activity's checked listener switches on.
    view = finder.findRequiredView(source, R.id.rb_integral, "field 'rbIntegral'");
    target.rbIntegral = finder.castView(view, R.id.rb_integral, "field 'rbIntegral'");
    view = finder.findRequiredView(source, R.id.rb_gold, "field 'rbGold'");
    target.rbGold = finder.castView(view, R.id.rb_gold, "field 'rbGold'");
    view = finder.findRequiredView(source, R.id.rb_wallet_group, "field 'rbWalletGroup'");
    target.rbWalletGroup = finder.castView(view, R.id.rb_wallet_group, "field 'rbWalletGroup'");
    view = finder.findRequiredView(source, R.id.cv_wallet_cursor, "field 'cvWalletCursor'");
    target.cvWalletCursor = finder.castView(view, R.id.cv_wallet_cursor, "field 'cvWalletCursor'");
    view = finder.findRequiredView(source, R.id.vp_wallet_pager, "field 'vpWalletPager'");
    target.vpWalletPager = finder.castView(view, R.id.vp_wallet_pager, "field 'vpWalletPager'");
  }

  @Override
  public void unbind(T target) {
    target.ctbMyWalletTopBar = null;
    target.rbIntegral = null;
    target.rbGold = null;
    target.rbWalletGroup = null;
    target.cvWalletCursor = null;
    target.vpWalletPager = null;
  }
}
