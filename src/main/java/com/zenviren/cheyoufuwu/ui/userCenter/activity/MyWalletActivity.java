/*
 * Shows the wallet as two swipeable pages, the IntegralPagerView page first and the GoldPagerView
 * page second, switched by a radio group with a cursor view that follows the swipe. initComponent
 * creates both page views to fill the pager and installs them through WalletPagerAdapter.
 * initEvent measures the cursor once after layout and closes the screen from the top bar. It also
 * maps each radio id to a page index and moves the cursor and the checked tab as the pager scrolls
 * and settles. initData is empty, so nothing is loaded here.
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
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.WalletPagerAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.customview.GoldPagerView;
import com.zenviren.cheyoufuwu.ui.userCenter.customview.IntegralPagerView;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.CursorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 * 1、积分和金币界面切换
 */

public class MyWalletActivity extends BaseActivity{
    @Bind(R.id.ctb_my_wallet_top_bar)
    CommonTopBar ctbMyWalletTopBar;
    @Bind(R.id.rb_integral)
    RadioButton rbIntegral;
    @Bind(R.id.rb_gold)
    RadioButton rbGold;
    @Bind(R.id.rb_wallet_group)
    RadioGroup rbWalletGroup;
    @Bind(R.id.cv_wallet_cursor)
    CursorView cvWalletCursor;
    @Bind(R.id.vp_wallet_pager)
    ViewPager vpWalletPager;

    private WalletPagerAdapter mAdapter;

    //游标宽度
    private int mCursorWidth;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);

        // One MATCH_PARENT params object is shared by both page views, so each fills the pager.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // List order sets the page indices: IntegralPagerView is 0 and GoldPagerView is 1. This
        // matches the radio ids switched on below and the child order that onPageSelected reads
        // from the group.
        List<View> viewList = new ArrayList<>();
        IntegralPagerView integralPagerView = new IntegralPagerView(this);
        integralPagerView.setLayoutParams(params);
        viewList.add(integralPagerView);

        GoldPagerView goldPagerView = new GoldPagerView(this);
        goldPagerView.setLayoutParams(params);
        viewList.add(goldPagerView);

        mAdapter = new WalletPagerAdapter(viewList);
        vpWalletPager.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        // Measured width is only known after layout, so it is read in the first global layout
        // callback, and the listener then removes itself.
        cvWalletCursor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mCursorWidth = cvWalletCursor.getMeasuredWidth();
                cvWalletCursor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        ctbMyWalletTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View v, int position) {
                finish();
            }
        });

        rbWalletGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_integral:
                        vpWalletPager.setCurrentItem(0);
                        break;

                    case R.id.rb_gold:
                        vpWalletPager.setCurrentItem(1);
                        break;
                }
            }
        });

        vpWalletPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Page index recorded when a scroll callback saw a zero offset. It is compared with
            // the current position to choose the forward or the backward formula.
            public int prePosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                // Zero pixels means the pager sits exactly on a page, and the cursor is not moved.
                if (positionOffsetPixels != 0) {
                    int currentCursorPosition = (mCursorWidth * position);
                    // Example: mCursorWidth 720, position 0, 360 pixels scrolled and a cursor
                    // count of 2 give delt 180. Forward places the cursor at 180. With prePosition
                    // 1, backward gives 720 - 180 + 0 = 540.
                    int delt = positionOffsetPixels / cvWalletCursor.getCursorCount();
                    if (prePosition > position) {
                        cvWalletCursor.setTranslateX(mCursorWidth - delt + currentCursorPosition);
                    } else {
                        cvWalletCursor.setTranslateX(currentCursorPosition + delt);
                    }

                    if (positionOffset == 0) {
                        prePosition = position;
                    }

                }

            }

            @Override
            public void onPageSelected(int position) {
                // The group's children must be RadioButtons in page order. setChecked then
                // triggers the checked listener, which requests the page that is already current.
                RadioButton checkedButton = (RadioButton) rbWalletGroup.getChildAt(position);
                checkedButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {

    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }
}
