package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/*
 * Stand-in for the share SDK's Sina Weibo share content
 * (com.umeng.socialize.media.SinaShareContent), written from this project's callers.
 */
public class SinaShareContent extends BaseShareContent {

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.SINA;
    }
}
