/*
 * Shows a coupon list page with pull-to-refresh, acting as the view for a UserVolumePresenter. The
 * constructor inflates the shared list layout, binds lvList and creates the presenter. The owner
 * supplies the displayed adapter through setAdapter and starts loading with
 * getCouponVolumeListByType. Presenter callbacks close the loading dialog and complete the pull
 * indicators, and onDetachedFromWindow releases the adapter and presenter before unbinding.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.CouponVolumeListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.ICouponVolumeView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.UserVolumePresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.pulltorefresh.PullToRefreshBase;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

public class CouponTypePagerView extends RelativeLayout implements ICouponVolumeView, PullToRefreshBase.OnRefreshListener<ListView> {
    public static final int COMSUMPT = 0;
    public static final int EXCHANGE = 1;
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;

    private UserVolumePresenter mPresenter;
    private CouponVolumeListAdapter mAdapter;
    public CouponTypePagerView(Context context) {
        this(context,null);
    }
    public CouponTypePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAdapter.onDestory();
        mPresenter.onPause();
        mPresenter.onDestory();
        ButterKnife.unbind(this);
        super.onDetachedFromWindow();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_list_view_layout,this,true);
        ButterKnife.bind(this);
        initComponent();
    }

    private void initComponent() {
        // mAdapter is created here and is not taken from setAdapter; it is the adapter released on
        // detach and the one whose count a pull-up sends.
        mAdapter = new CouponVolumeListAdapter(getContext());
        // Unlike the other pager views in this package, this view makes no setPullLoadEnabled
        // call.
        lvList.setOnRefreshListener(this);
        mPresenter = new UserVolumePresenter(this);
    }
    public void setAdapter(ListAdapter adapter) {
        lvList.getRefreshableView().setAdapter(adapter);
    }
    public void getCouponVolumeListByType() {
        mPresenter.getCouponVolume(true, 0);
    }

    @Override
    public void onNoMoreData() {
        DialogUtil.dismiss();
    }

    @Override
    public void emptyData() {
        DialogUtil.dismiss();
        // This view has no empty panel, so an empty result only closes the dialog and the
        // pull-down indicator.
        lvList.onPullDownRefreshComplete();
    }

    @Override
    public void loadDataSuccess() {
        DialogUtil.dismiss();
        lvList.onPullDownRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mPresenter.getCouponVolume(true, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        mPresenter.getCouponVolume(false, mAdapter.getCount());
    }

    @Override
    public void onLoading() {
        // Every other callback dismisses this dialog, so each presenter outcome closes it.
        DialogUtil.showDialog(getContext(), getContext().getString(R.string.loading));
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
        ToastUtil.showShortToast(getContext(),msg);
        // Both indicators are completed because the failure may follow either a pull-down or a
        // pull-up.
        lvList.onPullUpRefreshComplete();
        lvList.onPullDownRefreshComplete();
    }
}
