package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/*
 * Stand-in for the share SDK's WeChat callback screen
 * (com.umeng.socialize.weixin.view.WXCallbackActivity), written from this project's callers. WeChat
 * is not called here, so no result ever comes back: the screen has nothing to show and closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
