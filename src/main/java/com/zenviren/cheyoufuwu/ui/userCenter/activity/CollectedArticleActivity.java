/*
 * Shows the user's collected articles in a pull-to-refresh list, with an empty-state layout when
 * there are none. initComponent inflates the layout and binds the views, so it has to run before
 * initEvent and initData touch any of them. initData creates a CollectionPresenter with this
 * activity as its view and calls getArticleCollectionList(true, 0), the same call a pull-down
 * makes. The presenter answers through the IArticleCollectionView callbacks: emptyData swaps the
 * list for the empty layout, and loadDataSuccess closes the pull-down header. Pulling up does
 * nothing.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.AriticleCollectionListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IArticleCollectionView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.CollectionPresenter;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.pulltorefresh.PullToRefreshBase;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

/**
 * 文章收藏列表界面
 */
public class CollectedArticleActivity extends BaseActivity implements IArticleCollectionView, PullToRefreshBase.OnRefreshListener<ListView> {

    @Bind(R.id.ctb_collected_article_top_bar)
    CommonTopBar ctbCollectedArticleTopBar;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;
    @Bind(R.id.lv_collected_article_list)
    PullToRefreshListView lvCollectedArticleList;

    private CollectionPresenter mPresenter;
    private AriticleCollectionListAdapter mAdapter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding finds each view in
        // it; the bound fields stay null until then.
        setContentView(R.layout.activity_collected_article);
        ButterKnife.bind(this);
        tvEmptyText.setText(getString(R.string.no_collected));
        mAdapter = new AriticleCollectionListAdapter(this);
        // The adapter goes on the inner ListView returned by getRefreshableView, not on the
        // pull-to-refresh wrapper.
        lvCollectedArticleList.getRefreshableView().setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        ctbCollectedArticleTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                finish();
            }
        });
        // One listener receives both directions, as onPullDownToRefresh and onPullUpToRefresh
        // below.
        lvCollectedArticleList.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new CollectionPresenter(this);
        mPresenter.getArticleCollectionList(true, 0);
        // The screen starts with the list shown and the empty layout hidden before any result
        // arrives; emptyData is what reverses this.
        lvCollectedArticleList.setVisibility(View.VISIBLE);
        llEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void destory() {
        // The adapter's own cleanup runs and the reference is dropped before unbind nulls the view
        // fields.
        mAdapter.onDestory();
        mAdapter = null;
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

    }

    @Override
    public void emptyData() {
        lvCollectedArticleList.setVisibility(View.GONE);
        llEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadDataSuccess() {
        // Ends the refreshing state that a pull-down started, so the header returns to idle once
        // data has loaded.
        lvCollectedArticleList.onPullDownRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The null check covers a pull that happens before initData has created the presenter.
        if (mPresenter != null)
            mPresenter.getArticleCollectionList(true, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onLoadFail(String msg) {

    }
}
