/*
 * Screen that lists merchants for one service type, either car washing or installation, chosen by
 * an int Intent extra. Its two header rows open a shared dropdown list. Picking a region changes
 * the search radius, and picking a sort type changes the sort index. Every change, pull-down and
 * pull-up sends a request through CarBusinessPresenter using the current type, radius and
 * sortMode. The presenter reports progress back through the ICarBusinessView callbacks, which
 * start and stop the pull-to-refresh indicators.
 */
package com.zenviren.cheyoufuwu.ui.homePage.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.common.presenter.CarBusinessPresenter;
import com.zenviren.cheyoufuwu.ui.homePage.adapter.CarWashMerchantListAdapter;
import com.zenviren.cheyoufuwu.ui.homePage.adapter.PopAdapter;
import com.zenviren.cheyoufuwu.ui.homePage.iView.ICarBusinessView;
import com.zenviren.cheyoufuwu.ui.homePage.search.activity.SearchMerchantActivity;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.pulltorefresh.PullToRefreshBase;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

/**
 * @Title: CarOperationActivity
 * @Description: 车辆美容,安装
 */
public class CarOperationActivity extends BaseActivity implements ICarBusinessView, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Key of the int extra read in initData. Its expected values are WASH_CAR or CAR_INSTALL.
     */
    public static final String OPERATION_TYPE = "operation_type";

    @Bind(R.id.ctb_car_wash_top_bar)
    CommonTopBar ctbCarWashTopBar;
    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.ll_region)
    LinearLayout llRegion;
    @Bind(R.id.tv_sort_mode_name)
    TextView tvSortModeName;
    @Bind(R.id.ll_sort_type_choose)
    LinearLayout llSortTypeChoose;
    @Bind(R.id.lv_merchant_item)
    PullToRefreshListView lvMerchantItem;

    /**
     * A single ListView and PopupWindow serve both dropdowns. Only the adapter data changes when
     * the user switches between the region and sort menus.
     */
    private ListView popView;
    private PopupWindow pop;
    /**
     * Set once from llRegion's measured width by the layout listener registered in initEvent.
     */
    private int popWindowWidth;
    /**
     * 存放不同模式的数据
     */
    private String[] regions, sort_mode;
    /**
     * 不同模式的适配器
     */
    private PopAdapter mModeAdapter;

    /**
     * 下拉刷新列表的适配器
     */
    private CarWashMerchantListAdapter mAdapter;

    private String[] distance_mode;

    private CarBusinessPresenter presenter;

    /**
     * Only REGION_SEARCH_MODE and SORTTYPE_SEARCH_MODE are assigned to currentChooseMode, and
     * onItemClick compares against those two.
     */
    private static final int REGION_SEARCH_MODE = 2, SORTTYPE_SEARCH_MODE = 3, DISTANCE_SEARCH_MODE = 1;

    public static final int WASH_CAR = 0;
    public static final int CAR_INSTALL = 1;

    /**
     * 当前选择的是什么模式
     */
    private int currentChooseMode;

    /**
     * Kept between requests so that refreshes and paging reuse the last choices. The default
     * radius equals the value that region position 0 maps to, which matches the label shown at
     * start.
     */
    private int radius = 50000, sortMode = 0;

    private String type;

    private ProgressDialog dialog;

    private int operationType = 0;

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        setContentView(R.layout.activity_car_wash);
        ButterKnife.bind(this);

        // The region labels come from the distance_mode array. Index 0 of each array is shown
        // first, consistent with the radius and sortMode defaults.
        regions = getResources().getStringArray(R.array.distance_mode);
        sort_mode = getResources().getStringArray(R.array.sort_type);
        popView = new ListView(this);
        popView.setBackgroundColor(Color.WHITE);
        popView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        mModeAdapter = new PopAdapter(this);
        popView.setAdapter(mModeAdapter);

        tvRegion.setText(regions[0]);
        tvSortModeName.setText(sort_mode[0]);

        if (mAdapter == null) {
            mAdapter = new CarWashMerchantListAdapter(this);
        }
        lvMerchantItem.getRefreshableView().setAdapter(mAdapter);
        lvMerchantItem.getRefreshableView().setVerticalScrollBarEnabled(false);
        lvMerchantItem.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Enables pulling up at the bottom of the list, which calls onPullUpToRefresh to load the
        // next page.
        lvMerchantItem.setPullLoadEnabled(true);
        lvMerchantItem.getRefreshableView().setDivider(new ColorDrawable(Color.TRANSPARENT));
        lvMerchantItem.getRefreshableView().setDividerHeight(
                getResources().getDimensionPixelSize(R.dimen.padding_10dp));
        lvMerchantItem.getRefreshableView().setHeaderDividersEnabled(true);
        lvMerchantItem.getRefreshableView().setDividerHeight(
                getResources().getDimensionPixelSize(R.dimen.padding_10dp));

    }

    @OnClick({
            R.id.ll_sort_type_choose, R.id.ll_region
         })
    public void onSortButtonClick(View v) {
        // Records which menu is open and loads its labels into the shared adapter, so a later item
        // click is read against the right list.
        switch (v.getId()) {
            case R.id.ll_sort_type_choose:
                currentChooseMode = SORTTYPE_SEARCH_MODE;
                mModeAdapter.setData(sort_mode);
                break;
            case R.id.ll_region:
                currentChooseMode = REGION_SEARCH_MODE;
                mModeAdapter.setData(regions);
                break;
        }
        // The popup is built on the first click only, and its width is fixed at that moment from
        // popWindowWidth. Focusable plus a background drawable lets it take touches and be closed
        // from outside.
        if (pop == null) {
            pop = new PopupWindow(popView, popWindowWidth, AbsListView.LayoutParams.WRAP_CONTENT);
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setFocusable(true);
        }
        pop.setOutsideTouchable(true);

        // Clicking a header again while the popup is open closes it instead of reopening it.
        if (!pop.isShowing()) {
            pop.showAsDropDown(v, 0, 2);
        } else {
            pop.dismiss();
        }
    }

    @Override
    public void initEvent() {

        lvMerchantItem.setOnRefreshListener(this);

        ctbCarWashTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                // 0: left button, 2: right button
                switch (buttonPos) {
                    case 0:
                        finish();
                        break;
                    case 2:
                        Intent intent = new Intent(CarOperationActivity.this, SearchMerchantActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }
        });

        // Captures llRegion's width after its first layout so the popup can match it. The listener
        // then removes itself so later layouts do not run it again.
        llRegion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popWindowWidth = llRegion.getMeasuredWidth();
                llRegion.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        popView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String mode = (String)parent.getItemAtPosition(position);

                switch (currentChooseMode) {
                    case REGION_SEARCH_MODE:
                        tvRegion.setText(mode);
                        // Maps the list position to a radius. For example, position 3 sets 20000.
                        // Positions above 4 leave the previous radius unchanged.
                        switch (position) {
                            case 0:
                                radius = 50000;
                                break;
                            case 1:
                                radius = 5000;
                                break;
                            case 2:
                                radius = 10000;
                                break;
                            case 3:
                                radius = 20000;
                                break;
                            case 4:
                                radius = 30000;
                                break;
                            default:
                                break;
                        }
                        break;
                    case SORTTYPE_SEARCH_MODE:
                        tvSortModeName.setText(mode);
                        // The sort mode sent to the presenter is simply the index of the chosen
                        // entry in the sort_type array.
                        sortMode = position;
                        break;
                    default:
                        break;
                }
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }

                // Any selection restarts the list from offset 0, with the flag set to true, as a
                // pull-down does. presenter is only assigned in initData.
                presenter.getWashCarMerchants(true, type, 0, radius, sortMode);
            }
        });
    }

    @Override
    protected void initData() {
        // When the extra is missing, -1 matches neither case, so type stays null and null is used
        // for both the title and the requests.
        operationType = getIntent().getIntExtra(OPERATION_TYPE, -1);

        switch (operationType) {
            case WASH_CAR:
                type = getString(R.string.wash_car);
                break;
            case CAR_INSTALL:
                type = getString(R.string.install);
                break;
            default:
                break;
        }
        ctbCarWashTopBar.setTitle(type);
        presenter = new CarBusinessPresenter(this);
        // Initial load: offset 0, the default radius of 50000 and sort index 0.
        presenter.getWashCarMerchants(true, type, 0, radius, sortMode);
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // Releases the presenter and the list adapter, then clears the bound view fields.
        presenter.onDestory();
        mAdapter.onDestory();
        ButterKnife.unbind(CarOperationActivity.this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        presenter.getWashCarMerchants(true, type, 0, radius, sortMode);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests the next page starting after what is already loaded. For example, with 20 items
        // in the adapter the offset is 20, and the flag is false so the load continues rather than
        // restarts.
        presenter.getWashCarMerchants(false, type, mAdapter.getCount(), radius, sortMode);
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void emptyData() {

    }

    @Override
    public void loadDataSuccess() {

    }

    @Override
    public void onLoading() {
        // If the list is scrolled to the top, the top refresh indicator is shown. Otherwise the
        // bottom loading indicator is shown, so progress appears near where the user is looking.
        if (lvMerchantItem.getRefreshableView().getFirstVisiblePosition() == 0) {
            lvMerchantItem.doPullRefreshing(true, 0);
        } else {
            lvMerchantItem.doPullLoading(true, 0);
        }
    }

    @Override
    public void onLoaded() {
        // Both indicators are completed because the presenter does not say which kind of load just
        // finished.
        lvMerchantItem.onPullUpRefreshComplete();
        lvMerchantItem.onPullDownRefreshComplete();
    }

    @Override
    public void onLoadFail(String msg) {
        // Stops the indicators the same way a successful load does, then shows the presenter's
        // message.
        onLoaded();
        ToastUtil.showLongToast(this, msg);
    }
}
