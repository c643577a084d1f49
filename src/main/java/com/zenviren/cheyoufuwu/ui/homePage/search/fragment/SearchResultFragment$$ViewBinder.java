/*
 * Looks up the result fragment's two tab radio buttons, their group, the cursor strip and the
 * pager by id and stores them in its fields. Every lookup is required, so a layout that lacks any
 * of these ids fails at bind time with a message naming the field. unbind nulls the same five
 * fields. No click handlers are wired here; SearchResultFragment.initEvent handles tab changes
 * itself.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_merchant, "field 'rbMerchant'");
    target.rbMerchant = finder.castView(view, R.id.rb_merchant, "field 'rbMerchant'");
    view = finder.findRequiredView(source, R.id.rb_merchandise, "field 'rbMerchandise'");
    target.rbMerchandise = finder.castView(view, R.id.rb_merchandise, "field 'rbMerchandise'");
    view = finder.findRequiredView(source, R.id.rb_type_group, "field 'rbTypeGroup'");
    target.rbTypeGroup = finder.castView(view, R.id.rb_type_group, "field 'rbTypeGroup'");
    view = finder.findRequiredView(source, R.id.cv_cursor, "field 'cvCursor'");
    target.cvCursor = finder.castView(view, R.id.cv_cursor, "field 'cvCursor'");
    view = finder.findRequiredView(source, R.id.vp_result_pager, "field 'vpResultPager'");
    target.vpResultPager = finder.castView(view, R.id.vp_result_pager, "field 'vpResultPager'");
  }

  @Override public void unbind(T target) {
    target.rbMerchant = null;
    target.rbMerchandise = null;
    target.rbTypeGroup = null;
    target.cvCursor = null;
    target.vpResultPager = null;
  }
}
