/*
 * Fills the four view fields of a CollectedMerchantActivity by finding each id in the source and
 * casting the view to the field's type. The order is empty text, empty layout, list, then top bar.
 * unbind nulls the same four fields so the screen no longer keeps those views after it is torn
 * down.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;

public class CollectedMerchantActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.userCenter.activity.CollectedMerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing instead of handing back null; the quoted field
    // name identifies which binding failed.
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
    target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    target.llEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    view = finder.findRequiredView(source, R.id.lv_collected_merchant_list, "field 'lvCollectedMerchantList'");
    target.lvCollectedMerchantList = finder.castView(view, R.id.lv_collected_merchant_list, "field 'lvCollectedMerchantList'");
    view = finder.findRequiredView(source, R.id.ctb_collected_merchants_top_bar, "field 'ctbCollectedMerchantsTopBar'");
    target.ctbCollectedMerchantsTopBar = finder.castView(view, R.id.ctb_collected_merchants_top_bar, "field 'ctbCollectedMerchantsTopBar'");
  }

  @Override public void unbind(T target) {
    // Mirrors bind field for field, so adding a binding means clearing it here as well.
    target.tvEmptyText = null;
    target.llEmptyLayout = null;
    target.lvCollectedMerchantList = null;
    target.ctbCollectedMerchantsTopBar = null;
  }
}
