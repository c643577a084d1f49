package com.umeng.socialize.bean;

/*
 * Stand-in for the share SDK's platform list (com.umeng.socialize.bean.SHARE_MEDIA), written from
 * this project's callers: the six platforms ShareHelper can post to.
 */
public enum SHARE_MEDIA {
    SMS, WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
