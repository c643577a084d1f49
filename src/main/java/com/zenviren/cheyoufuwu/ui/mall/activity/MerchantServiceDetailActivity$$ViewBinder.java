/*
 * Binds and releases the three views of the merchant service detail screen. bind finds each
 * required view in source by id and casts it into the matching target field, using the quoted
 * field name in the error if the view is missing. unbind sets all three fields back to null.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;

public class MerchantServiceDetailActivity$$ViewBinder<T extends MerchantServiceDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
        target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
        view = finder.findRequiredView(source, R.id.tv_service_range, "field 'tvServiceRange'");
        target.tvServiceRange = finder.castView(view, R.id.tv_service_range, "field 'tvServiceRange'");
        view = finder.findRequiredView(source, R.id.ctb_merchant_service_detail_top_bar, "field 'ctbMerchantServiceDetailTopBar'");
        target.ctbMerchantServiceDetailTopBar = finder.castView(view, R.id.ctb_merchant_service_detail_top_bar, "field 'ctbMerchantServiceDetailTopBar'");
    }

    @Override
    public void unbind(T target) {
        // ButterKnife.unbind in the activity's destory step reaches this, so the service time and
        // range setters must not be called afterwards.
        target.tvServiceTime = null;
        target.tvServiceRange = null;
        target.ctbMerchantServiceDetailTopBar = null;
    }
}
