/*
 * Shows one voucher page as a pull-to-refresh list with an empty-state panel, acting as the view
 * for a UserVolumePresenter. The constructor inflates the layout, binds the views and creates the
 * presenter, and the owner then calls setAdapter and getComsumptListByType. The first load and a
 * pull-down ask the presenter for (true, 0), and a pull-up asks for (false, current row count).
 * The presenter answers through the IComsumptVolumeView callbacks, which close the loading dialog
 * and show or hide the empty panel, and detaching tears down the adapter and presenter.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.customview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.ComsuptVolume;
import com.zenviren.cheyoufuwu.ui.userCenter.activity.ComsumptVolumeDetailActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.ComsumptVolumeListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IComsumptVolumeView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.UserVolumePresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.pulltorefresh.PullToRefreshBase;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

public class ComsumptTypePagerView extends FrameLayout implements IComsumptVolumeView, PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * The ViewBinder assigns these three fields directly, so they must stay non-private and keep
     * these names.
     */
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    public static final int COMSUMPT = 0;
    public static final int EXCHANGE = 1;
    private int mType;//0：消费抵用券 1：兑换抵用券

    private UserVolumePresenter mPresenter;
    private ComsumptVolumeListAdapter mAdapter;
    public ComsumptTypePagerView(Context context) {
        this(context, null);
    }
    public ComsumptTypePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setVolumeType(int type) {
        this.mType = type;
    }

    /**
     * Expects setAdapter to have run, since mAdapter is dereferenced here. Teardown happens before
     * ButterKnife.unbind nulls the fields. Nothing binds them again afterwards, because init runs
     * only from the constructor.
     */
    @Override
    protected void onDetachedFromWindow() {
        mAdapter.onDestory();
        mPresenter.onPause();
        mPresenter.onDestory();
        ButterKnife.unbind(this);
        super.onDetachedFromWindow();
    }

    private void init() {
        // attachToRoot true puts the layout's views inside this FrameLayout, so bind must come
        // after this call to find lv_list and the empty views.
        LayoutInflater.from(getContext()).inflate(R.layout.common_list_view_layout, this, true);
        ButterKnife.bind(this);
        // A parent that adds this view without params of its own keeps these full-size params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initComponent();
        initEvent();
    }

    private void initEvent() {
        lvList.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped voucher, passing only its volumeId under
                // VOLUME_KEY.
                ComsuptVolume volumeInfo = (ComsuptVolume) parent.getItemAtPosition(position);
                Intent intent = new Intent(getContext(), ComsumptVolumeDetailActivity.class);
                intent.putExtra(ComsumptVolumeDetailActivity.VOLUME_KEY, volumeInfo.volumeId);
                getContext().startActivity(intent);
            }
        });
    }

    private void initComponent() {

        lvList.setOnRefreshListener(this);
        lvList.setPullLoadEnabled(true);
        mPresenter = new UserVolumePresenter(this);
    }

    /**
     * Must be called before getComsumptListByType and before any pull, since onLoadFail, pull-up
     * and detach all read mAdapter.
     */
    public void setAdapter(ComsumptVolumeListAdapter adapter) {
        this.mAdapter = adapter;
        lvList.getRefreshableView().setAdapter(adapter);
    }
    public void getComsumptListByType() {
        mPresenter.getComsumptVolume(true, 0);
    }

    @Override
    public void onNoMoreData() {
        // Only closes the loading dialog; rows, the empty panel and the pull indicators are left
        // as they are.
        DialogUtil.dismiss();
    }

    @Override
    public void emptyData() {
        DialogUtil.dismiss();
        // The panel's visibility follows whichever callback ran last: emptyData shows it, and
        // onLoading, onLoaded and loadDataSuccess hide it.
        llEmptyLayout.setVisibility(View.VISIBLE);
        tvEmptyText.setText(getContext().getString(R.string.no_comsumpt_data));
    }

    @Override
    public void loadDataSuccess() {
        DialogUtil.dismiss();
        llEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            mPresenter.getComsumptVolume(true, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Asks for the rows after those already shown: with 20 rows in the adapter the call is
            // getComsumptVolume(false, 20).
            mPresenter.getComsumptVolume(false, mAdapter.getCount());
    }

    @Override
    public void onLoading() {
        llEmptyLayout.setVisibility(View.GONE);
        DialogUtil.showDialog(getContext(),getContext().getString(R.string.loading));
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();
        llEmptyLayout.setVisibility(View.GONE);
        // Both indicators are completed because this callback does not know whether a pull-down or
        // a pull-up started the request.
        lvList.onPullUpRefreshComplete();
        lvList.onPullDownRefreshComplete();
    }

    @Override
    public void onLoadFail(String msg) {
        // On failure the empty layout shows whatever text it last had, since only emptyData sets
        // tvEmptyText. It shows only over an empty list: a pull-up past the last volume keeps the
        // rows. Both indicators are completed so a failed pull does not leave a spinner running.
        if (mAdapter.getCount() == 0) {
            llEmptyLayout.setVisibility(View.VISIBLE);
        }
        DialogUtil.dismiss();
        lvList.onPullUpRefreshComplete();
        lvList.onPullDownRefreshComplete();
        ToastUtil.showShortToast(getContext(), msg);
    }
}
