/*
 * Lists the user's orders on three pager pages: all, consumed and not consumed. Each page is an
 * OrderTypePagerView with its own list adapter. Radio buttons and pager pages are kept in step
 * both ways by their indexes 0, 1 and 2. A cursor strip slides under the tabs in proportion to the
 * pager scroll, using a width measured once after layout. Only the all page loads at start; the
 * other pages load when selected.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.OrderAllTypeListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.OrderComsumptedTypeListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.OrderNotComsumptedTypeListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.OrderPagerAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.customview.OrderTypePagerView;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.CursorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目名称：cheyoufuwu
 * 类描述：我的订单
 */
public class MyOrderActivity extends BaseActivity {


    /**
     * The three page views, in the same order as the radio buttons and the pager indexes.
     */
    private OrderTypePagerView allOrderView;
    private OrderTypePagerView comsumptedOrderView;
    private OrderTypePagerView notComsumptedOrderView;
    private OrderPagerAdapter mPagerAdapter;
    @Bind(R.id.ctb_my_order_list_top_bar)
    CommonTopBar ctbMyOrderListTopBar;
    @Bind(R.id.cv_order_type_cursor)
    CursorView cvOrderTypeCursor;
    @Bind(R.id.vp_order_type_pager)
    ViewPager vpOrderTypePager;
    @Bind(R.id.rb_all)
    RadioButton rbAll;
    @Bind(R.id.rb_comsumpted)
    RadioButton rbComsumpted;
    @Bind(R.id.rb_not_comsumpted)
    RadioButton rbNotComsumpted;
    @Bind(R.id.rb_order_type_group)
    RadioGroup rbOrderTypeGroup;
    /**
     * Measured width of the cursor view; it stays 0 until the first global layout has run.
     */
    private int cursorWidth;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        //初始化ViewPager
        List<View> views=new ArrayList<>();
        // One params object is shared by all three pages, so each fills the pager.
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //全部类型
        allOrderView = new OrderTypePagerView(this);
        allOrderView.setLayoutParams(params);
        // The consumption type tells each page which order subset getOrderListByType fetches.
        allOrderView.setComsumpteType(OrderTypePagerView.ALL);
        allOrderView.setAdapter(new OrderAllTypeListAdapter(this));
        views.add(allOrderView);
        //消费过的订单
        comsumptedOrderView = new OrderTypePagerView(this);
        comsumptedOrderView.setLayoutParams(params);
        comsumptedOrderView.setComsumpteType(OrderTypePagerView.COMSUMPTED);
        comsumptedOrderView.setAdapter(new OrderComsumptedTypeListAdapter(this));
        views.add(comsumptedOrderView);
        //未消费的订单
        notComsumptedOrderView = new OrderTypePagerView(this);
        notComsumptedOrderView.setLayoutParams(params);
        notComsumptedOrderView.setComsumpteType(OrderTypePagerView.NOT_COMSUMPTED);
        notComsumptedOrderView.setAdapter(new OrderNotComsumptedTypeListAdapter(this));
        views.add(notComsumptedOrderView);

        mPagerAdapter = new OrderPagerAdapter(this, views);
        vpOrderTypePager.setAdapter(mPagerAdapter);
        // With the limit equal to the page count of 3, the pager keeps every page alive instead of
        // destroying and rebuilding off-screen lists.
        vpOrderTypePager.setOffscreenPageLimit(views.size());

    }

    @Override
    protected void initEvent() {
        ctbMyOrderListTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View v, int buttonPos) {
                finish();
            }
        });

        // Maps each radio id to a pager index. This mapping must follow the order in which views
        // were added above.
        rbOrderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_all:
                        vpOrderTypePager.setCurrentItem(0);
                        break;
                    case R.id.rb_comsumpted:
                        vpOrderTypePager.setCurrentItem(1);
                        break;
                    case R.id.rb_not_comsumpted:
                        vpOrderTypePager.setCurrentItem(2);
                        break;
                }
            }
        });
        // Width is only known after layout. The listener reads it once and removes itself, so
        // later layouts do not run it again.
        cvOrderTypeCursor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener
                () {
            @Override
            public void onGlobalLayout() {
                cursorWidth = cvOrderTypeCursor.getMeasuredWidth();
                cvOrderTypeCursor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        vpOrderTypePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Compared with the current position to choose the slide direction; it starts at 0 and
            // changes only when positionOffset is 0.
            public int prePosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Frames with no pixel offset leave the cursor where it is.
                if (positionOffsetPixels != 0) {
                    int currentCursorPosition = position * cursorWidth;
                    // Divides the page scroll distance by the cursor count. Example: cursorWidth
                    // 200, position 1, 150 px offset and 3 cursors give delt 50 and a base of 200.
                    // Moving right translates to 250; moving left translates to 200 - 50 + 200 =
                    // 350.
                    int delt = positionOffsetPixels/cvOrderTypeCursor.getCursorCount();
                    if (prePosition > position) {
                        //往左划
                        cvOrderTypeCursor.setTranslateX(cursorWidth - delt + currentCursorPosition);
                    } else {
                        //往右划
                        cvOrderTypeCursor.setTranslateX(currentCursorPosition + delt);
                    }
                    if (positionOffset == 0) {
                        prePosition = position;
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on the radio group's children being in page order. Checking the button
                // also fires the group listener, which sets the same current item again.
                RadioButton childView = (RadioButton) rbOrderTypeGroup.getChildAt(position);
                childView.setChecked(true);
                // Takes the pager child at this index and asks it to load its order list. This is
                // how the consumed and not-consumed pages get their data.
                OrderTypePagerView currentPager = (OrderTypePagerView) vpOrderTypePager.getChildAt(position);
                currentPager.getOrderListByType();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        //初始化数据
        allOrderView.getOrderListByType();

    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // Releases the bound views through MyOrderActivity$$ViewBinder.unbind.
        ButterKnife.unbind(this);

    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }
}
