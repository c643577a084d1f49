package com.zenviren.cheyoufuwu.ui.homePage.search.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

/**
 * Binds the three fields used by MerchandiseSearchResultView. findRequiredView fails if the
 * inflated layout lacks an id, so the layout and these ids must change together.
 */
public class MerchandiseSearchResultView$$ViewBinder<T extends MerchandiseSearchResultView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_merchants_result_list, "field 'lvMerchantsResultList'");
        target.lvMerchantsResultList = (PullToRefreshListView) finder.castView(view, R.id.lv_merchants_result_list, "field 'lvMerchantsResultList'");
        view = (View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
        target.tvEmptyText = (TextView) finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
        view = (View) finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'");
        target.llEmptyLayout = (LinearLayout) finder.castView(view, R.id.ll_empty_layout, "field 'llEmptyLayout'");
    }

    /**
     * Called through ButterKnife.unbind in onDetachedFromWindow. After this the three fields are
     * null, so no view method that touches them may run.
     */
    @Override public void unbind(T target) {
        target.lvMerchantsResultList = null;
        target.tvEmptyText = null;
        target.llEmptyLayout = null;
    }
}
