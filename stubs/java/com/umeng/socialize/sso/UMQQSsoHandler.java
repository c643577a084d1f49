package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/*
 * Stand-in for the share SDK's QQ sign-in handler (com.umeng.socialize.sso.UMQQSsoHandler), written
 * from this project's callers: it adds the QQ platform. The app id and key identify the app to QQ's
 * service, which the stand-in does not call.
 */
public class UMQQSsoHandler extends UMSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }

    @Override
    protected SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.QQ;
    }
}
