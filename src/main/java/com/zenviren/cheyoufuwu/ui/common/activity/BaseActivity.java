package com.zenviren.cheyoufuwu.ui.common.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen. onCreate runs initWindow, initComponent, initEvent and initData in that
 * order; onResume, onPause and onDestroy run resume, pause and destory.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initComponent(savedInstanceState);
        initEvent();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destory();
    }

    /**
     * Window features, before the content view is set. Does nothing by default.
     */
    protected void initWindow() {
    }

    /**
     * Sets the content view and binds the views.
     */
    protected abstract void initComponent(Bundle savedInstanceState);

    protected abstract void initEvent();

    protected abstract void initData();

    protected abstract void resume();

    protected abstract void pause();

    protected abstract void destory();

    protected abstract void onNetWorkReConnected();

    protected abstract void onNetWorkConnectFail();
}
