/*
 * Fills the four view fields of a CollectedArticleActivity by looking each id up in the given
 * source and casting the found view to the field's declared type. bind runs top bar, empty text,
 * empty layout, then list; unbind sets the same four fields back to null so the screen stops
 * holding those views.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;

public class CollectedArticleActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.userCenter.activity.CollectedArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted text names the field being filled so that failure points at it.
    view = finder.findRequiredView(source, R.id.ctb_collected_article_top_bar, "field 'ctbCollectedArticleTopBar'");
    target.ctbCollectedArticleTopBar = finder.castView(view, R.id.ctb_collected_article_top_bar, "field 'ctbCollectedArticleTopBar'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
    target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    target.llEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    view = finder.findRequiredView(source, R.id.lv_collected_article_list, "field 'lvCollectedArticleList'");
    target.lvCollectedArticleList = finder.castView(view, R.id.lv_collected_article_list, "field 'lvCollectedArticleList'");
  }

  @Override public void unbind(T target) {
    // Every field filled in bind is cleared here, so a field added to one method must be added to
    // the other.
    target.ctbCollectedArticleTopBar = null;
    target.tvEmptyText = null;
    target.llEmptyLayout = null;
    target.lvCollectedArticleList = null;
  }
}
