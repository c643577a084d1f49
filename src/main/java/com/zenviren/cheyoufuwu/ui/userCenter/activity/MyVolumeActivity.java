/*
 * Shows a user's vouchers as two swipeable pages, consumption vouchers and exchange vouchers, with
 * a radio group as tabs and a cursor view under them. initComponent builds both page views with
 * their list adapters and hands them to the pager in a fixed order. initEvent then ties the radio
 * group, the pager and the cursor together: a tab tap moves the pager, a swipe moves the cursor,
 * and a settled page checks the matching tab. The cursor's width is read once after the first
 * layout and feeds the scroll math.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.ComsumptVolumeListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.CouponVolumeListAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.MyVolumePagerAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.customview.ComsumptTypePagerView;
import com.zenviren.cheyoufuwu.ui.userCenter.customview.CouponTypePagerView;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.CursorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的代金券
 */

public class MyVolumeActivity extends BaseActivity{
    @Bind(R.id.ctb_my_volume_top_bar)
    CommonTopBar ctbMyVolumeTopBar;
    @Bind(R.id.rb_comsumpt_type_group)
    RadioGroup rbComsumptTypeGroup;
    @Bind(R.id.vp_volume_type_pager)
    ViewPager vpVolumeTypePager;
    @Bind(R.id.cv_volume_type_cursor)
    CursorView cvVolumeTypeCursor;

    //消费券页面
    private ComsumptTypePagerView comsumptTypePagerView;
    //兑换券页面
    private CouponTypePagerView couponTypePagerView;

    /**
     * Measured width of the cursor view, set by the layout listener in initEvent. It stays 0 until
     * that first layout pass, so cursor positions computed before then lack the page term.
     */
    private int cursorWidth;

    private ComsumptVolumeListAdapter mComsumptAdapter;
    private CouponVolumeListAdapter mCouponAdapter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_comsumption_volume);
        ButterKnife.bind(this);

        // Index 0 is the consumption page and index 1 the exchange page. onPageSelected also
        // depends on the radio group's children following this same order.
        List<View> viewList = new ArrayList<>();

        comsumptTypePagerView = new ComsumptTypePagerView(this);
        mComsumptAdapter = new ComsumptVolumeListAdapter(this);
        comsumptTypePagerView.setAdapter(mComsumptAdapter);
        viewList.add(comsumptTypePagerView);

        couponTypePagerView = new CouponTypePagerView(this);
        mCouponAdapter = new CouponVolumeListAdapter(this);
        couponTypePagerView.setAdapter(mCouponAdapter);
        viewList.add(couponTypePagerView);

        MyVolumePagerAdapter pagerAdapter = new MyVolumePagerAdapter(this, viewList);
        vpVolumeTypePager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initEvent() {
        ctbMyVolumeTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View v, int position) {
                finish();
            }
        });

        rbComsumptTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to a fixed page index, which must match the order of
                // viewList.
                switch (checkedId) {
                    case R.id.rb_comsumpt_type:
                        vpVolumeTypePager.setCurrentItem(0);
                        break;

                    case R.id.rb_exchange_type:
                        vpVolumeTypePager.setCurrentItem(1);
                        break;
                }
            }
        });


        cvVolumeTypeCursor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cursorWidth = cvVolumeTypeCursor.getMeasuredWidth();
                // Removing itself keeps the width from being re-read on later layouts.
                // removeGlobalOnLayoutListener is the older name of the call that removes such a
                // listener.
                cvVolumeTypeCursor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        vpVolumeTypePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Page index recorded when a scroll callback saw a zero offset. It starts at 0 and
            // decides which of the two placement formulas below applies.
            public int prePosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                // Zero pixels means the pager rests exactly on a page, and the cursor is left
                // where it is.
                if (positionOffsetPixels != 0) {
                    int currentCursorPosition = (cursorWidth * position);
                    // Example: cursorWidth 1080, position 0, 540 pixels scrolled and a cursor
                    // count of 2 give delt 270. Going forward, the cursor is placed at 0 + 270.
                    // With prePosition 1, the backward branch gives 1080 - 270 + 0 = 810.
                    int delt = positionOffsetPixels / cvVolumeTypeCursor.getCursorCount();
                    if (prePosition > position) {
                        cvVolumeTypeCursor.setTranslateX(cursorWidth - delt + currentCursorPosition);
                    } else {
                        cvVolumeTypeCursor.setTranslateX(currentCursorPosition + delt);
                    }

                    if (positionOffset == 0) {
                        prePosition = position;
                    }

                }
            }

            @Override
            public void onPageSelected(int position) {
                // The group's child at the page index is cast to RadioButton. Checking it fires
                // the checked-change listener above, which asks the pager for the page it already
                // shows.
                RadioButton checkedButton = (RadioButton) rbComsumptTypeGroup.getChildAt(position);
                checkedButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // Only the consumption page is asked for its list here, and this method asks the exchange
        // page for nothing.
        comsumptTypePagerView.getComsumptListByType();
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }
}
