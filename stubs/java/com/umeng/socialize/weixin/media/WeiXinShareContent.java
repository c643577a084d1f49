package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

/*
 * Stand-in for the share SDK's WeChat share content
 * (com.umeng.socialize.weixin.media.WeiXinShareContent), written from this project's callers.
 */
public class WeiXinShareContent extends BaseShareContent {

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.WEIXIN;
    }
}
