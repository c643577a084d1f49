package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

/*
 * Stand-in for the share SDK's Sina Weibo sign-in handler (com.umeng.socialize.sso.SinaSsoHandler),
 * written from this project's callers: it adds the Sina platform.
 */
public class SinaSsoHandler extends UMSsoHandler {

    @Override
    protected SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.SINA;
    }
}
