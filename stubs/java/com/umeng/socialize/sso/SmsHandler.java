package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

/*
 * Stand-in for the share SDK's SMS handler (com.umeng.socialize.sso.SmsHandler), written from this
 * project's callers: it adds the SMS platform.
 */
public class SmsHandler extends UMSsoHandler {

    @Override
    protected SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.SMS;
    }
}
