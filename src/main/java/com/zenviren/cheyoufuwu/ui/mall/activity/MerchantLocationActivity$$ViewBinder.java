/*
 * Binds and releases the two views of the merchant location screen: bind finds each required view
 * in source by id and casts it into the target field, using the quoted field name in the error if
 * the view is absent, and unbind sets both fields back to null.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;

public class MerchantLocationActivity$$ViewBinder<T extends MerchantLocationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctb_merchant_location_top_bar, "field 'ctbMerchantLocationTopBar'");
        target.ctbMerchantLocationTopBar = finder.castView(view, R.id.ctb_merchant_location_top_bar, "field 'ctbMerchantLocationTopBar'");
        view = finder.findRequiredView(source, R.id.ll_map_holder, "field 'llMapHolder'");
        target.llMapHolder = finder.castView(view, R.id.ll_map_holder, "field 'llMapHolder'");
    }

    @Override
    public void unbind(T target) {
        // ButterKnife.unbind in the activity's destory step reaches this, so the top bar and map
        // holder must not be touched afterwards.
        target.ctbMerchantLocationTopBar = null;
        target.llMapHolder = null;
    }
}
