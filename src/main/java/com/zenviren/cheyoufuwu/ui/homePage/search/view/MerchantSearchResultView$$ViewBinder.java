/*
 * Connects MerchantSearchResultView's three annotated fields to views in its inflated layout, and
 * clears them again.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;

public class MerchantSearchResultView$$ViewBinder<T extends MerchantSearchResultView> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source and cast to the field's type. The quoted name is the
     * text reported when a required view is absent or has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_merchants_result_list, "field 'lvMerchantsResultList'");
        target.lvMerchantsResultList = finder.castView(view, R.id.lv_merchants_result_list, "field 'lvMerchantsResultList'");
        view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
        target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
        view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'");
        target.llEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    }

    /**
     * Reached through ButterKnife.unbind when the view detaches, and leaves all three fields null.
     */
    @Override public void unbind(T target) {
        target.lvMerchantsResultList = null;
        target.tvEmptyText = null;
        target.llEmptyLayout = null;
    }
}
