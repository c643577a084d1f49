package com.zenviren.cheyoufuwu.ui.homePage.search.activity;

import android.os.Bundle;

import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;

public class SearchMerchantActivity extends BaseActivity {

    @Override
    protected void initComponent(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {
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
