/*
 * Hosts the merchant search result list and turns CarBusinessPresenter's ICarBusinessView
 * callbacks into list, empty-layout and dialog changes. searchMerchant and a pull-down ask for
 * offset 0, and a pull-up asks for the adapter's count. Each result callback goes through
 * refreshComplete, which also closes the loading dialog that onLoading opened. Views are bound
 * when the view is constructed, and the presenter, adapter and bindings are released on detach.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.ui.common.presenter.CarBusinessPresenter;
import com.zenviren.cheyoufuwu.ui.homePage.iView.ICarBusinessView;
import com.zenviren.cheyoufuwu.ui.homePage.search.adapter.SearchMerchantResultAdapter;
import com.zenviren.cheyoufuwu.ui.mall.activity.MerchantDetailActivity;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.pulltorefresh.PullToRefreshBase;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

/**
 * Merchant search results with paging; a merchant opens its detail. It shares its layout and
 * binding ids with MerchandiseSearchResultView, and both page by the number of items already in
 * the adapter.
 */
public class MerchantSearchResultView extends LinearLayout implements PullToRefreshBase.OnRefreshListener<ListView>, ICarBusinessView {
    /**
     * Set by ButterKnife.bind in init, and cleared by ButterKnife.unbind on detach.
     */
    @Bind(R.id.lv_merchants_result_list)
    PullToRefreshListView lvMerchantsResultList;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    /**
     * Its getCount is the offset of the next page.
     */
    private SearchMerchantResultAdapter mAdapter;
    /**
     * The last searched keyword, reused by both pull gestures. It is null until searchMerchant
     * runs.
     */
    private String keyword;
    private CarBusinessPresenter presenter;

    public MerchantSearchResultView(Context context) {
        this(context, null);
    }

    /**
     * init runs before initDate, so views and the adapter are ready before the presenter exists.
     */
    public MerchantSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initDate();
    }

    private void initDate() {
        presenter = new CarBusinessPresenter(this);
    }

    public void searchMerchant(String keyWord) {
        this.keyword = keyWord;
        // Starts over at offset 0 with true, as a pull-down does.
        presenter.searchMerchant(keyWord, true, 0);
    }

    private void init(Context context) {
        // The layout's children are added to this LinearLayout; binding must come after, so the
        // ids can be found.
        LayoutInflater.from(context).inflate(R.layout.fragment_search_merchant_result, this, true);
        ButterKnife.bind(this);
        lvMerchantsResultList.setPullLoadEnabled(true);
        lvMerchantsResultList.setOnRefreshListener(this);
        mAdapter = new SearchMerchantResultAdapter(getContext());
        lvMerchantsResultList.getRefreshableView().setAdapter(mAdapter);
        lvMerchantsResultList.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), MerchantDetailActivity.class);
                // The clicked row's Merchant supplies merchantId, which is sent under
                // MerchantDetailActivity.MERCHANT.
                intent.putExtra(MerchantDetailActivity.MERCHANT, ((Merchant) parent.getItemAtPosition(position)).merchantId);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter and adapter are shut down before the bound fields are cleared, and the
        // platform detach comes last.
        presenter.onDestory();
        mAdapter.onDestory();
        ButterKnife.unbind(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        presenter.searchMerchant(keyword, true, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With 15 merchants in the adapter, the next request passes 15 and false.
        presenter.searchMerchant(keyword,false,mAdapter.getCount());
    }

    @Override
    public void onNoMoreData() {
        // The existing rows stay as they are; only a toast says that nothing more came.
        refreshComplete();

        llEmptyLayout.setVisibility(View.GONE);
        ToastUtil.showShortToast(getContext(), getContext().getString(R.string.no_more_date));
    }

    @Override
    public void emptyData() {
        // Replaces the list with the empty layout and the no-result text.
        refreshComplete();
        llEmptyLayout.setVisibility(View.VISIBLE);
        tvEmptyText.setText(getContext().getString(R.string.search_no_result));
        lvMerchantsResultList.setVisibility(GONE);
    }

    @Override
    public void loadDataSuccess() {

    }

    @Override
    public void onLoading() {
        // Hides earlier empty or error text before the loading dialog opens.
        llEmptyLayout.setVisibility(View.GONE);
        DialogUtil.showDialog(getContext(), getContext().getString(R.string.loading));
    }

    @Override
    public void onLoaded() {
        refreshComplete();
        llEmptyLayout.setVisibility(View.GONE);
        // Brings back the list that emptyData or onLoadFail may have hidden.
        lvMerchantsResultList.setVisibility(View.VISIBLE);
        DialogUtil.dismiss();
    }

    @Override
    public void onLoadFail(String errorMsg) {
        refreshComplete();
        llEmptyLayout.setVisibility(View.VISIBLE);
        // The presenter's error text is shown in place of the list.
        tvEmptyText.setText(errorMsg);
        lvMerchantsResultList.setVisibility(View.GONE);
    }

    private void refreshComplete() {
        // Both pull states are ended, because a result does not say which gesture started the
        // load. Every result also closes the loading dialog, as in MerchandiseSearchResultView.
        lvMerchantsResultList.onPullUpRefreshComplete();
        lvMerchantsResultList.onPullDownRefreshComplete();
        DialogUtil.dismiss();
    }
}
