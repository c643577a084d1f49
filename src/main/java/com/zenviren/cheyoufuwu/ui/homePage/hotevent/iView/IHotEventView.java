package com.zenviren.cheyoufuwu.ui.homePage.hotevent.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

/**
 * 热点活动view接口
 */
public interface IHotEventView extends ILoadingView {
    /**
     * 设置热点活动链接
     * @param hotActivityHTML5Url 热点活动地址
     */
    void setHotEventShareUrl(String hotActivityHTML5Url);
    /**
     *设置热点活动图标链接
     * @param shareImageUrl
     */
    void setHotEventShareImage(String shareImageUrl);
    /**
     * 设置热点活动标题
     * @param title 热点活动标题
     */
    void setHotEventTitle(String title);

    /**
     * 设置热点活动描述
     * @param description 热点活动描述
     */
    void setHotEventDescription(String description);
}
