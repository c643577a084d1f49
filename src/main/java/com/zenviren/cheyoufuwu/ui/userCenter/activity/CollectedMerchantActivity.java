/*
 * Lists the user's collected merchants in a plain ListView, with an empty-state layout. Views are
 * inflated and bound in initComponent, the back button is wired in initEvent, and initData creates
 * a CollectionPresenter with this activity as its view and calls getMerchantCollectionList(true,
 * 0). That is the only request in this file, because there is no pull-to-refresh. Results come
 * back through the IMerchantCollectionView callbacks, and only emptyData acts on them, by hiding
 * the list and showing the empty layout. destory releases the presenter and the adapter before
 * unbinding.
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
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.MerchantCollectionListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IMerchantCollectionView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.CollectionPresenter;
import com.zenviren.common.view.CommonTopBar;

/**
 * 商家收藏列表界面
 */
public class CollectedMerchantActivity extends BaseActivity implements IMerchantCollectionView {

    @Bind(R.id.ctb_collected_merchants_top_bar)
    CommonTopBar ctbCollectedMerchantsTopBar;
    @Bind(R.id.lv_collected_merchant_list)
    ListView lvCollectedMerchantList;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    private CollectionPresenter mPresenter;
    private MerchantCollectionListAdapter mAdapter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collected_merchant);
        ButterKnife.bind(this);
        // The empty-state text is filled in code, so the tv_empty_text view shows this screen's
        // no-merchant message.
        tvEmptyText.setText(getString(R.string.no_merchant));
        mAdapter = new MerchantCollectionListAdapter(this);
        lvCollectedMerchantList.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        ctbCollectedMerchantsTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                // Only button position 0 closes the screen; any other position is ignored.
                switch (buttonPos) {
                    case 0:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new CollectionPresenter(this);
        // Unlike the article and volume screens, this method sets no visibility, so the list and
        // empty layout start as the layout file declares them.
        mPresenter.getMerchantCollectionList(true, 0);
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void destory() {
        // Both calls need initComponent and initData to have run, since those create the adapter
        // and presenter; they run before unbind nulls the views.
        mPresenter.onDestory();
        mAdapter.onDestory();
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
        // GONE removes the list from layout entirely, so the empty layout can take its space.
        lvCollectedMerchantList.setVisibility(View.GONE);
        llEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadDataSuccess() {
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
