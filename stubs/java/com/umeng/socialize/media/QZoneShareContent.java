package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/*
 * Stand-in for the share SDK's QQ zone share content
 * (com.umeng.socialize.media.QZoneShareContent), written from this project's callers.
 */
public class QZoneShareContent extends BaseShareContent {

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.QZONE;
    }
}
