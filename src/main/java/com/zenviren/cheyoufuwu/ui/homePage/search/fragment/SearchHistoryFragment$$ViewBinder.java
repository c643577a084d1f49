/*
 * Looks up the history fragment's four views by id and stores them in its fields, then wires the
 * clear-history button to onCleanButtonClick. Every lookup is required, so a layout that lacks one
 * of the ids fails at bind time with a message that names the field. unbind nulls the same four
 * fields so that the fragment holds no views after they are torn down.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;

public class SearchHistoryFragment$$ViewBinder<T extends SearchHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_search_history_list, "field 'lvSearchHistoryList'");
    target.lvSearchHistoryList = finder.castView(view, R.id.lv_search_history_list, "field 'lvSearchHistoryList'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
    target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    target.llEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    view = finder.findRequiredView(source, R.id.bt_clear_history, "field 'btClearHistory' and method 'onCleanButtonClick'");
    target.btClearHistory = finder.castView(view, R.id.bt_clear_history, "field 'btClearHistory'");
    // The debouncing listener swallows rapid repeat clicks, so a quick double tap opens the
    // confirmation dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCleanButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvSearchHistoryList = null;
    target.tvEmptyText = null;
    target.llEmptyLayout = null;
    target.btClearHistory = null;
  }
}
