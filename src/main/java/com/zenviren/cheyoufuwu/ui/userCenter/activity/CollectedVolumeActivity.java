/*
 * Lists the user's collected volumes in a plain ListView, with an empty-state layout.
 * initComponent inflates and binds the views and attaches the adapter, initEvent makes the top bar
 * close the screen, and initData creates a CollectionPresenter with this activity as its view,
 * then calls getVolumeCollectionList(true, 0). No text is set on the empty layout here, so it
 * shows whatever its layout contains. The presenter reports through the IVolumeCollectionView
 * callbacks; emptyData is the only one that changes the screen.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.VolumeCollectionListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IVolumeCollectionView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.CollectionPresenter;
import com.zenviren.common.view.CommonTopBar;

/**
 * 卡券收藏界面
 */
public class CollectedVolumeActivity extends BaseActivity implements IVolumeCollectionView {

    @Bind(R.id.ctb_collected_volume_top_bar)
    CommonTopBar ctbCollectedVolumeTopBar;
    @Bind(R.id.lv_collected_volume_list)
    ListView lvCollectedVolumeList;
    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    private CollectionPresenter mPresenter;
    private VolumeCollectionListAdapter mAdapter;


    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collected_volume);
        ButterKnife.bind(this);
        mAdapter = new VolumeCollectionListAdapter(this);
        lvCollectedVolumeList.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        ctbCollectedVolumeTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                // Any title button closes the screen, whatever buttonPos is.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new CollectionPresenter(this);
        mPresenter.getVolumeCollectionList(true, 0);
        // The list is shown and the empty layout hidden until a result comes back; emptyData
        // reverses this.
        lvCollectedVolumeList.setVisibility(View.VISIBLE);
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
        // Only the view fields are released here.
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
        // INVISIBLE keeps the list's space in the layout, whereas GONE would collapse it; the
        // empty layout becomes visible in either case.
        lvCollectedVolumeList.setVisibility(View.INVISIBLE);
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
