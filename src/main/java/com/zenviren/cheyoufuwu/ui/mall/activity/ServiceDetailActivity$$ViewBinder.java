/*
 * Connects each view field of a ServiceDetailActivity to its layout view and attaches click
 * handlers to three of them. bind looks up every view by id through the Finder, casts it into the
 * matching field on the target, and for btn_buy, rl_call and ll_merchant_location adds a listener
 * that forwards to the activity's handler method. unbind sets the same twelve fields back to null
 * but leaves the listeners on the views.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;

public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the description string when the id is
   * absent from the layout, so every one of these ids must exist in the layout in use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_service_detail_top_bar, "field 'ctbServiceDetailTopBar'");
    target.ctbServiceDetailTopBar = finder.castView(view, R.id.ctb_service_detail_top_bar, "field 'ctbServiceDetailTopBar'");
    view = finder.findRequiredView(source, R.id.iv_service_icon, "field 'ivServiceIcon'");
    target.ivServiceIcon = finder.castView(view, R.id.iv_service_icon, "field 'ivServiceIcon'");
    // This view backs both a field and a click handler, which is why its description names both.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onAppointButtonClick'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    // The local view still holds the btn_buy view at this point, so the listener goes on that
    // view; the next findRequiredView call reassigns it. DebouncingOnClickListener drops clicks
    // that come in rapid succession, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onAppointButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_distince, "field 'tvDistince'");
    target.tvDistince = finder.castView(view, R.id.tv_distince, "field 'tvDistince'");
    view = finder.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onCallButtonClick'");
    target.rlCall = finder.castView(view, R.id.rl_call, "field 'rlCall'");
    // Same pattern as btn_buy: the listener must be set before view is reassigned for tv_desc.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCallButtonClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_instructions, "field 'tvInstructions'");
    target.tvInstructions = finder.castView(view, R.id.tv_instructions, "field 'tvInstructions'");
    view = finder.findRequiredView(source, R.id.tv_current_service_price, "field 'tvCurrentServicePrice'");
    target.tvCurrentServicePrice = finder.castView(view, R.id.tv_current_service_price, "field 'tvCurrentServicePrice'");
    view = finder.findRequiredView(source, R.id.tv_old_service_price, "field 'tvOldServicePrice'");
    target.tvOldServicePrice = finder.castView(view, R.id.tv_old_service_price, "field 'tvOldServicePrice'");
    view = finder.findRequiredView(source, R.id.ll_merchant_location, "field 'llMerchantLocation' and method 'onMerchantLocationClick'");
    target.llMerchantLocation = finder.castView(view, R.id.ll_merchant_location, "field 'llMerchantLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onMerchantLocationClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the views keep their click listeners, which still refer to
   * target.
   */
  @Override public void unbind(T target) {
    target.ctbServiceDetailTopBar = null;
    target.ivServiceIcon = null;
    target.btnBuy = null;
    target.tvShopName = null;
    target.tvAddress = null;
    target.tvDistince = null;
    target.rlCall = null;
    target.tvDesc = null;
    target.tvInstructions = null;
    target.tvCurrentServicePrice = null;
    target.tvOldServicePrice = null;
    target.llMerchantLocation = null;
  }
}
