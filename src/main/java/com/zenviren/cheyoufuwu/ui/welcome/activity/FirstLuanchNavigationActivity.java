/*
 * Shows a full-screen guide of three images in a ViewPager and leaves for the splash screen once
 * the user swipes leftward on the last page. initComponent inflates the layout, binds the pager
 * and attaches the adapter, and destory undoes the binding. dispatchTouchEvent sees every touch
 * before the pager does, so it can spot the swipe without consuming it. Leaving clears the
 * first-launch flag, which is what stops the splash screen from sending the user back here.
 */
package com.zenviren.cheyoufuwu.ui.welcome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.SettingFactory;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.welcome.adapter.GuidePagerAdapter;
import com.zenviren.common.util.SystemUtil;

public class FirstLuanchNavigationActivity extends BaseActivity {
    private static final String TAG = FirstLuanchNavigationActivity.class.getSimpleName();
    @Bind(R.id.vp_guide_pager)
    ViewPager vpGuidePager;

    private GuidePagerAdapter mAdapter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_first_luanch_navigation);
        ButterKnife.bind(this);
        mAdapter=new GuidePagerAdapter(this);
        mAdapter.setImageResources(new int[]{R.drawable.help1,R.drawable.help2,R.drawable.help3});
        vpGuidePager.setAdapter(mAdapter);
    }

    @Override
    protected void initWindow() {
        SystemUtil.fullScreen(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Last x position seen in the current gesture, updated on every move so direction is judged
     * step by step, not from where the gesture began.
     */
    private float currentX;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                currentX=ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                // A move counts as leftward when x did not increase, including a move of zero
                // distance. For example, going from x=300 to x=250 gives -50, so on the last page
                // the activity exits.
                if(!(x-currentX>0)){
                    // Once finishing, the rest of the swipe starts no second splash.
                    if(vpGuidePager.getCurrentItem()==mAdapter.getCount()-1&&!isFinishing()){
                        SettingFactory.getInstance().setIsFirstTimeOpenApp(false);
                        Intent mIntent=new Intent(this,SplashActivity.class);
                        startActivity(mIntent);
                        finish();
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }
                currentX=x;
                break;
        }
        // The event is always passed on, so the pager still pages normally.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }
}
