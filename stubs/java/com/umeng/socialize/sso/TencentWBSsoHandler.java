package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

/*
 * Stand-in for the share SDK's Tencent Weibo sign-in handler
 * (com.umeng.socialize.sso.TencentWBSsoHandler), written from this project's callers. Tencent Weibo
 * is not among the platforms ShareHelper posts to, so it adds none.
 */
public class TencentWBSsoHandler extends UMSsoHandler {

    @Override
    protected SHARE_MEDIA getPlatform() {
        return null;
    }
}
