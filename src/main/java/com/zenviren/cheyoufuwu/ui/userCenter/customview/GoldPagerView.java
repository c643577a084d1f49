/*
 * Shows the user's currentGrowthValue in a header above a pull-to-refresh detail list, acting as
 * the view for a WalletDetailPresenter. All setup runs in the constructor: the layout is inflated
 * and bound, the header is filled and attached, and the first page is requested, so the owner
 * makes no further calls. Pull-down reloads from 0 and pull-up continues from the adapter's count.
 * Presenter callbacks close the loading dialog and complete the pulls, and detaching releases the
 * adapter and presenter.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.GoldListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IGoldDetailView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.WalletDetailPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.pulltorefresh.PullToRefreshBase;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

public class GoldPagerView extends LinearLayout implements IGoldDetailView, PullToRefreshBase.OnRefreshListener<ListView> {
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
    /**
     * These four are found with findViewById in init rather than bound, because ButterKnife.bind
     * runs before the separately inflated header joins the list.
     */
    TextView tvTitle;
    TextView tvCount;
    TextView tvListTitle;
    TextView tvStrategy;

    private GoldListAdapter mAdapter;
    private WalletDetailPresenter mPresenter;

    public GoldPagerView(Context context) {
        this(context, null);
    }

    public GoldPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.my_wallet_detail_layout, this, true);
        ButterKnife.bind(this);
        // Inflated without a parent because addHeaderView attaches it to the ListView afterwards.
        View headerLaoyout = LayoutInflater.from(getContext()).inflate(R.layout.my_wallet_list_header_layout, null, false);
        View bg = headerLaoyout.findViewById(R.id.ll_bg);
        tvTitle = (TextView) headerLaoyout.findViewById(R.id.tv_title);
        tvCount = (TextView) headerLaoyout.findViewById(R.id.tv_count);
        tvListTitle = (TextView) headerLaoyout.findViewById(R.id.tv_list_title);
        tvStrategy = (TextView) headerLaoyout.findViewById(R.id.tv_strategy);
        // The count is read once, at construction; none of the list callbacks update it. getUser()
        // must return a user when the view is built.
        tvCount.setText(String.valueOf(UserManager.getInstance().getUser().currentGrowthValue));
        setOrientation(LinearLayout.VERTICAL);
        bg.setBackgroundColor(getResources().getColor(R.color.common_light_orange));
        tvTitle.setText(getContext().getString(R.string.currnet_reset_gold));
        tvListTitle.setText(getContext().getString(R.string.gold_detail));
        tvStrategy.setText(getContext().getString(R.string.gold_strategy));
        mAdapter = new GoldListAdapter(getContext());
        // The header is added before setAdapter because older Android ListViews reject
        // addHeaderView once an adapter is set. The ListView wraps mAdapter, so
        // mAdapter.getCount() leaves out the header: with 15 entries the list holds 16 items but a
        // pull-up sends 15.
        lvList.getRefreshableView().addHeaderView(headerLaoyout);
        lvList.getRefreshableView().setAdapter(mAdapter);
        lvList.setOnRefreshListener(this);
        lvList.getRefreshableView().setDividerHeight(0);
        lvList.setPullLoadEnabled(true);
        // Color 0 is fully transparent, so the list draws no cache hint and no selection
        // highlight.
        lvList.getRefreshableView().setCacheColorHint(0);
        lvList.getRefreshableView().setSelector(new ColorDrawable(0));
        mPresenter = new WalletDetailPresenter(this);
        // Requests the first page from the constructor, so creating the view starts a load.
        mPresenter.getGoldDetailList(true, 0);
    }

    @Override
    public void onNoMoreData() {
        DialogUtil.dismiss();
    }

    @Override
    public void emptyData() {
        DialogUtil.dismiss();
    }

    @Override
    public void loadDataSuccess() {
        DialogUtil.dismiss();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (mPresenter != null) {
            mPresenter.getGoldDetailList(true, 0);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (mPresenter != null) {
            mPresenter.getGoldDetailList(false, mAdapter.getCount());
        }
    }

    @Override
    public void onLoading() {
        DialogUtil.showDialog(getContext(), getResources().getString(R.string.loading));
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();
        lvList.onPullUpRefreshComplete();
        lvList.onPullDownRefreshComplete();
    }

    @Override
    public void onLoadFail(String msg) {
        DialogUtil.dismiss();
        lvList.onPullUpRefreshComplete();
        lvList.onPullDownRefreshComplete();
        ToastUtil.showShortToast(getContext(), msg);
    }

    /**
     * Teardown runs before ButterKnife.unbind clears lvList. init, which binds the views and
     * creates the presenter, runs only from the constructor, so nothing restores them after
     * detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        mAdapter.onDestory();
        mPresenter.onPause();
        mPresenter.onDestory();
        ButterKnife.unbind(this);
        super.onDetachedFromWindow();
    }
}
