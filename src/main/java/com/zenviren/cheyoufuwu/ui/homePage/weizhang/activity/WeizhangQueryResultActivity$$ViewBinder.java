/*
 * Looks up the six views of WeizhangQueryResultActivity's layout by id through the finder, casts
 * each to its field's type and assigns it to target; unbind nulls the same six fields. Unlike
 * IllegalActivity's binder, it attaches no click listeners. Any missing id makes findRequiredView
 * fail with the quoted field description.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.SpanableTextView;

public class WeizhangQueryResultActivity$$ViewBinder<T extends WeizhangQueryResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_weizhang_query_result_top_bar, "field 'ctbWeizhangQueryResultTopBar'");
    target.ctbWeizhangQueryResultTopBar = finder.castView(view, R.id.ctb_weizhang_query_result_top_bar, "field 'ctbWeizhangQueryResultTopBar'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.tv_points, "field 'tvPoints'");
    view = finder.findRequiredView(source, R.id.tv_forfeit, "field 'tvForfeit'");
    target.tvForfeit = finder.castView(view, R.id.tv_forfeit, "field 'tvForfeit'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
    target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
    // The view is cast to the field's ListView type, so the view at this id must be a ListView or
    // a subclass.
    view = finder.findRequiredView(source, R.id.prl_result_list, "field 'prlResultList'");
    target.prlResultList = finder.castView(view, R.id.prl_result_list, "field 'prlResultList'");
  }

  @Override public void unbind(T target) {
    target.ctbWeizhangQueryResultTopBar = null;
    target.tvPoints = null;
    target.tvForfeit = null;
    target.tvCount = null;
    target.llCount = null;
    target.prlResultList = null;
  }
}
