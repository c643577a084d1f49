/*
 * Shows the user's service packages in a pull-to-refresh list backed by PackageListAdapter and fed
 * by a PackagePresenter that calls back through IPackageView. The first load and pull-down call
 * getPackageList(true, 0). Pull-up passes false with the adapter's current row count. Every end
 * state dismisses the dialog and closes both refresh indicators. The empty layout is hidden when
 * loading starts and shown only by emptyData.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.PackageListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IPackageView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.PackagePresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.pulltorefresh.PullToRefreshBase;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

/**
 * 我的服务包列表
 */
public class MyPackageActivity extends BaseActivity implements IPackageView, PullToRefreshBase.OnRefreshListener<ListView> {

    @Bind(R.id.lv_package_list)
    PullToRefreshListView lvPackageList;
    @Bind(R.id.ctb_my_package_top_bar)
    CommonTopBar ctbMyPackageTopBar;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    private PackageListAdapter mAdapter;
    private PackagePresenter mPresenter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_package);
        ButterKnife.bind(this);
        // Styling and the adapter are applied to the inner ListView, not to the pull-to-refresh
        // wrapper.
        ListView listView = lvPackageList.getRefreshableView();
        // Enables the pull-up gesture that drives onPullUpToRefresh.
        lvPackageList.setPullLoadEnabled(true);
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        // Both the cache color hint and the selector are transparent, so touched rows get no
        // highlight.
        listView.setSelector(new ColorDrawable(0x0000));
        mAdapter = new PackageListAdapter(this);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        ctbMyPackageTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View v, int buttonPos) {
                finish();
            }
        });
        lvPackageList.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new PackagePresenter(this);
        // The presenter must exist before any refresh callback runs, because both refresh handlers
        // use mPresenter.
        mPresenter.getPackageList(true, 0);

    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // Tears down in this order: the adapter first, then presenter pause and destroy, and
        // ButterKnife unbind last.
        mAdapter.onDestory();
        mPresenter.onPause();
        mPresenter.onDestory();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }

    @Override
    public void onNoMoreData() {
        DialogUtil.dismiss();
        refreshComplete();
    }

    /**
     * Closes both the pull-up and pull-down indicators, so whichever gesture started the load is
     * finished.
     */
    private void refreshComplete() {
        lvPackageList.onPullUpRefreshComplete();
        lvPackageList.onPullDownRefreshComplete();

    }

    /**
     * Shows the empty layout with the no-packages text in place of a blank list.
     */
    @Override
    public void emptyData() {
        DialogUtil.dismiss();
        refreshComplete();
        llEmptyLayout.setVisibility(View.VISIBLE);
        tvEmptyText.setText(getString(R.string.package_no_data));
    }

    @Override
    public void loadDataSuccess() {
        DialogUtil.dismiss();
        refreshComplete();
        llEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoading() {
        // Hides the empty placeholder while a request is in flight, so it does not linger behind
        // the dialog.
        llEmptyLayout.setVisibility(View.GONE);
        DialogUtil.showDialog(this, getString(R.string.loading));
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();
        refreshComplete();
    }

    @Override
    public void onLoadFail(String msg) {
        DialogUtil.dismiss();
        // Failures are reported as a long toast, and the list stays as it was.
        ToastUtil.showLongToast(this, msg);
        refreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down repeats the initial request, true with 0.
        mPresenter.getPackageList(true, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The row count already shown goes as the second argument. For example, 20 loaded rows
        // give getPackageList(false, 20).
        mPresenter.getPackageList(false, mAdapter.getCount());
    }
}
