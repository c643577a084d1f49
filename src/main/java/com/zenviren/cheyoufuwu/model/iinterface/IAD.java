package com.zenviren.cheyoufuwu.model.iinterface;

/**
 * 广告数据接口
 */
public interface IAD {
    /**
     * 获取广告图片地址
     */
    String getAdImageUrl();

    /**
     * 获取广告HTML5地址
     */
    String getAdHTML5Url();
}
