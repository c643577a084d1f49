/*
 * Connects the my-orders screen's seven view fields to their layout views and later releases them:
 * the top bar, the cursor strip, the order pager, three radio buttons and their group. bind
 * resolves each id through the ButterKnife finder and casts it to the field type; unbind nulls
 * every one of them.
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

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required view that is missing makes the finder fail with a message built from the quoted
   * field name. Otherwise the view is cast to CommonTopBar, CursorView, ViewPager, RadioButton or
   * RadioGroup as the field requires.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_my_order_list_top_bar, "field 'ctbMyOrderListTopBar'");
    target.ctbMyOrderListTopBar = finder.castView(view, R.id.ctb_my_order_list_top_bar, "field 'ctbMyOrderListTopBar'");
    view = finder.findRequiredView(source, R.id.cv_order_type_cursor, "field 'cvOrderTypeCursor'");
    target.cvOrderTypeCursor = finder.castView(view, R.id.cv_order_type_cursor, "field 'cvOrderTypeCursor'");
    view = finder.findRequiredView(source, R.id.vp_order_type_pager, "field 'vpOrderTypePager'");
    target.vpOrderTypePager = finder.castView(view, R.id.vp_order_type_pager, "field 'vpOrderTypePager'");
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
    target.rbAll = finder.castView(view, R.id.rb_all, "field 'rbAll'");
    view = finder.findRequiredView(source, R.id.rb_comsumpted, "field 'rbComsumpted'");
    target.rbComsumpted = finder.castView(view, R.id.rb_comsumpted, "field 'rbComsumpted'");
    view = finder.findRequiredView(source, R.id.rb_not_comsumpted, "field 'rbNotComsumpted'");
    target.rbNotComsumpted = finder.castView(view, R.id.rb_not_comsumpted, "field 'rbNotComsumpted'");
    view = finder.findRequiredView(source, R.id.rb_order_type_group, "field 'rbOrderTypeGroup'");
    target.rbOrderTypeGroup = finder.castView(view, R.id.rb_order_type_group, "field 'rbOrderTypeGroup'");
  }

  /**
   * Resets all seven fields to null so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.ctbMyOrderListTopBar = null;
    target.cvOrderTypeCursor = null;
    target.vpOrderTypePager = null;
    target.rbAll = null;
    target.rbComsumpted = null;
    target.rbNotComsumpted = null;
    target.rbOrderTypeGroup = null;
  }
}
