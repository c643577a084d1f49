/*
 * Inflates a pull-to-refresh list into this layout, binds it, and registers itself as the list's
 * refresh listener and as the view that a UserOrderRecordPresenter reports to. The type set
 * through setComsumpteType chooses which of the three category codes each presenter request
 * carries. Pull-down and the first load ask from offset 0, and pull-up asks from the adapter's
 * current item count. The presenter's loading callbacks show and dismiss a progress dialog and end
 * both refresh states. setAdapter must be called before loading, pulling up or detaching, because
 * each of these reads the adapter.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.OrderListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IUserAllOrderRecordView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.UserOrderRecordPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.pulltorefresh.PullToRefreshBase;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

public class OrderTypePagerView extends RelativeLayout implements IUserAllOrderRecordView,
        PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Category codes passed as the last argument to the presenter; mType starts at 0, so a view
     * that is never given a type loads ALL.
     */
    public static final int ALL = 0;
    public static final int COMSUMPTED = 1;
    public static final int NOT_COMSUMPTED = 2;
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
    private int mType;
    private OrderListAdapter mAdapter;
    private UserOrderRecordPresenter mPresenter;

    public OrderTypePagerView(Context context) {
        this(context,null);
    }

    public OrderTypePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Only stores the type; it takes effect on the next load or refresh request.
     */
    public void setComsumpteType(int type){
        this.mType = type;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the adapter and the presenter before unbinding, which requires setAdapter to
        // have been called first.
        mAdapter.onDestory();
        mPresenter.onPause();
        mPresenter.onDestory();
        ButterKnife.unbind(this);
        super.onDetachedFromWindow();
    }

    private void init(){
        // Inflation must come before bind, because binding looks up lv_list among the children
        // that were just attached to this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.common_list_view_layout,this,true);
        ButterKnife.bind(this);
        initComponent();
    }

    private void initComponent(){
        lvList.setOnRefreshListener(this);
        lvList.setPullLoadEnabled(true);
        mPresenter = new UserOrderRecordPresenter(this);
    }

    public void setAdapter(OrderListAdapter adapter){
        mAdapter = adapter;
        lvList.getRefreshableView().setAdapter(mAdapter);
    }

    public void getOrderListByType(){
        // Loads the first page only when the list's adapter is empty, so showing the page again
        // does not fetch the data a second time; a type outside 0 to 2 sends no request.
        if(lvList.getRefreshableView().getAdapter().getCount()<=0){
            switch (mType){
                case ALL:
                    mPresenter.getUserOrderRecordList(true,0,1,ALL);
                    break;
                case COMSUMPTED:
                    mPresenter.getUserOrderRecordList(true,0,1,COMSUMPTED);
                    break;
                case NOT_COMSUMPTED:
                    mPresenter.getUserOrderRecordList(true,0,1,NOT_COMSUMPTED);
                    break;
            }
        }
    }

    @Override
    public void onNoMoreData() {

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
        switch (mType){
            case ALL:
                mPresenter.getUserOrderRecordList(true,0,1,ALL);
                break;
            case COMSUMPTED:
                mPresenter.getUserOrderRecordList(true,0,1,COMSUMPTED);
                break;
            case NOT_COMSUMPTED:
                mPresenter.getUserOrderRecordList(true,0,1,NOT_COMSUMPTED);
                break;
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests data starting from the current item count. For example, with 10 orders shown
        // the call is (false, 10, 1, type), while pull-down always passes true and offset 0.
        int currentCount = mAdapter.getCount();
        switch (mType){
            case ALL:
                mPresenter.getUserOrderRecordList(false,currentCount,1,ALL);
                break;
            case COMSUMPTED:
                mPresenter.getUserOrderRecordList(false,currentCount,1,COMSUMPTED);
                break;
            case NOT_COMSUMPTED:
                mPresenter.getUserOrderRecordList(false,currentCount,1,NOT_COMSUMPTED);
                break;
        }
    }

    @Override
    public void onLoading() {
        DialogUtil.showDialog(getContext(),getContext().getString(R.string.loading));
    }

    @Override
    public void onLoaded() {
        // Ends both pull states, because the same callback follows either a pull-down or a pull-up
        // request.
        DialogUtil.dismiss();
        lvList.onPullUpRefreshComplete();
        lvList.onPullDownRefreshComplete();
    }

    @Override
    public void onLoadFail(String msg) {
        DialogUtil.dismiss();
        lvList.onPullUpRefreshComplete();
        lvList.onPullDownRefreshComplete();
        ToastUtil.showShortToast(getContext(),msg);
    }
}
