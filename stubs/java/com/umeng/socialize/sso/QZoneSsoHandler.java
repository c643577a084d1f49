package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/*
 * Stand-in for the share SDK's QQ zone sign-in handler (com.umeng.socialize.sso.QZoneSsoHandler),
 * written from this project's callers: it adds the QQ zone platform. The app id and key identify the
 * app to QQ's service, which the stand-in does not call.
 */
public class QZoneSsoHandler extends UMSsoHandler {

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
    }

    @Override
    protected SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.QZONE;
    }
}
