/*
 * Hosts the merchandise search result list and turns CarBusinessPresenter's ICarBusinessView
 * callbacks into list, empty-layout and dialog changes. A search or a pull-down asks the presenter
 * for offset 0, and a pull-up asks for the adapter's current count. The presenter answers through
 * onLoading, onLoaded, emptyData, onNoMoreData or onLoadFail. Views are bound in the constructor,
 * and the presenter, adapter and bindings are released on detach.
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
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.ui.common.presenter.CarBusinessPresenter;
import com.zenviren.cheyoufuwu.ui.homePage.iView.ICarBusinessView;
import com.zenviren.cheyoufuwu.ui.homePage.search.adapter.SearchMerchandiseResultAdapter;
import com.zenviren.cheyoufuwu.ui.mall.activity.ServiceDetailActivity;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.pulltorefresh.PullToRefreshBase;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

/**
 * Merchandise search results with paging; a service opens its detail. Pull-up loads the next page and pull-down reloads from
 * the start. It shares its layout and binding ids with MerchantSearchResultView.
 */
public class MerchandiseSearchResultView extends LinearLayout implements PullToRefreshBase.OnRefreshListener<ListView>, ICarBusinessView {
    /**
     * Set by ButterKnife.bind in init, and set back to null by ButterKnife.unbind on detach.
     */
    @Bind(R.id.lv_merchants_result_list)
    PullToRefreshListView lvMerchantsResultList;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    /**
     * Its getCount is the offset for the next page.
     */
    private SearchMerchandiseResultAdapter mAdapter;
    /**
     * The last searched keyword, reused by both pull gestures. It is null until searchMerchandise
     * is called.
     */
    private String keyword;
    private CarBusinessPresenter presenter;

    public MerchandiseSearchResultView(Context context) {
        this(context, null);
    }

    /**
     * init runs before initDate, so the bound views and the adapter exist before the presenter is
     * created.
     */
    public MerchandiseSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initDate();
    }

    private void initDate() {
        presenter = new CarBusinessPresenter(this);
    }

    public void searchMerchandise(String keyWord) {
        this.keyword = keyWord;
        // This is the same request a pull-down makes: start over at offset 0 with true.
        presenter.searchMerchandise(keyWord, true, 0);
    }

    private void init(Context context) {
        // With attachToRoot set to true, the layout's children are added to this LinearLayout.
        // Binding has to follow, once the ids can be found.
        LayoutInflater.from(context).inflate(R.layout.fragment_search_merchant_result, this, true);
        ButterKnife.bind(this);
        // Enables pull-up, which drives paging through onPullUpToRefresh.
        lvMerchantsResultList.setPullLoadEnabled(true);
        lvMerchantsResultList.setOnRefreshListener(this);
        mAdapter = new SearchMerchandiseResultAdapter(getContext());
        lvMerchantsResultList.getRefreshableView().setAdapter(mAdapter);
        lvMerchantsResultList.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                // The clicked row's Service supplies serviceId, which is sent under SERVICE_KEY to
                // the detail screen.
                intent.putExtra(ServiceDetailActivity.SERVICE_KEY, ((Service) parent.getItemAtPosition(position)).serviceId);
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
        // platform detach runs last.
        presenter.onDestory();
        mAdapter.onDestory();
        ButterKnife.unbind(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        presenter.searchMerchandise(keyword, true, 0);
    }

    /**
     * For example, with 20 services in the adapter, a pull-up passes 20 and false; a pull-down
     * passes 0 and true.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
          // The next page starts after the rows already held, as in MerchantSearchResultView.
          presenter.searchMerchandise(keyword,false,mAdapter.getCount());
    }

    /**
     * The rows already shown stay visible; only a toast says that nothing more came.
     */
    @Override
    public void onNoMoreData() {
        DialogUtil.dismiss();
        refreshComplete();

        llEmptyLayout.setVisibility(View.GONE);
        ToastUtil.showShortToast(getContext(), getContext().getString(R.string.no_more_date));
    }

    /**
     * Replaces the list with the empty layout and the no-result text.
     */
    @Override
    public void emptyData() {
        DialogUtil.dismiss();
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
        // Hides any earlier empty or error text. Each of onNoMoreData, emptyData, onLoaded and
        // onLoadFail dismisses the dialog shown here.
        llEmptyLayout.setVisibility(View.GONE);
        DialogUtil.showDialog(getContext(), getContext().getString(R.string.loading));
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();
        refreshComplete();
        llEmptyLayout.setVisibility(View.GONE);
        // Brings back the list that emptyData or onLoadFail may have hidden.
        lvMerchantsResultList.setVisibility(View.VISIBLE);
        DialogUtil.dismiss();
    }

    @Override
    public void onLoadFail(String errorMsg) {
        DialogUtil.dismiss();
        refreshComplete();
        llEmptyLayout.setVisibility(View.VISIBLE);
        // The presenter's error text is shown in place of the list.
        tvEmptyText.setText(errorMsg);
        lvMerchantsResultList.setVisibility(View.GONE);
    }

    /**
     * Ends both pull states, because a result does not say which gesture started the load. Unlike
     * MerchantSearchResultView, it leaves dismissing the dialog to its callers.
     */
    private void refreshComplete() {
        lvMerchantsResultList.onPullUpRefreshComplete();
        lvMerchantsResultList.onPullDownRefreshComplete();
    }
}
