/*
 * Binds IntegralExchangeActivity's four view fields to the views found by id in the source, and
 * sends taps on the exchange button to onExchangeButtonClick through a debouncing listener; unbind
 * nulls the same four fields so the activity stops holding the views.
 */
package com.zenviren.cheyoufuwu.ui.homePage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenviren.cheyoufuwu.R;

public class IntegralExchangeActivity$$ViewBinder<T extends com.zenviren.cheyoufuwu.ui.homePage.activity.IntegralExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctb_integral_exchange_top_bar, "field 'ctbIntegralExchangeTopBar'");
    target.ctbIntegralExchangeTopBar = finder.castView(view, R.id.ctb_integral_exchange_top_bar, "field 'ctbIntegralExchangeTopBar'");
    view = finder.findRequiredView(source, R.id.et_gold_count, "field 'etGoldCount'");
    target.etGoldCount = finder.castView(view, R.id.et_gold_count, "field 'etGoldCount'");
    view = finder.findRequiredView(source, R.id.st_total_integral, "field 'stTotalIntegral'");
    target.stTotalIntegral = finder.castView(view, R.id.st_total_integral, "field 'stTotalIntegral'");
    // findRequiredView fails if the id is absent, and the quoted text names both the field and the
    // click method so the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.bt_exchange, "field 'btExchange' and method 'onExchangeButtonClick'");
    target.btExchange = finder.castView(view, R.id.bt_exchange, "field 'btExchange'");
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap calls
    // onExchangeButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onExchangeButtonClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ctbIntegralExchangeTopBar = null;
    target.etGoldCount = null;
    target.stTotalIntegral = null;
    target.btExchange = null;
  }
}
