package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

/*
 * Stand-in for the share SDK's WeChat handler (com.umeng.socialize.weixin.controller.UMWXHandler),
 * written from this project's callers: it adds the WeChat platform, or WeChat moments once
 * setToCircle(true) has been called. The app id and secret identify the app to WeChat's service,
 * which the stand-in does not call.
 */
public class UMWXHandler extends UMSsoHandler {

    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    @Override
    protected SHARE_MEDIA getPlatform() {
        return toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
    }
}
