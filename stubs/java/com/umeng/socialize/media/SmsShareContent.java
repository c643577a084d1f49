package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/*
 * Stand-in for the share SDK's SMS share content
 * (com.umeng.socialize.media.SmsShareContent), written from this project's callers.
 */
public class SmsShareContent extends BaseShareContent {

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.SMS;
    }
}
