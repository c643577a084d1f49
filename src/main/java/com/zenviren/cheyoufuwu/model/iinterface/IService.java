/*
 * Contract for a service offer that reports its name, description, type, time window, prices,
 * sales and photo, and that can be given an id and a Merchant. Prices come back as whole ints and
 * times as text, so an implementation has to round and format its own stored values.
 */
package com.zenviren.cheyoufuwu.model.iinterface;

import com.zenviren.cheyoufuwu.model.imp.Merchant;

/**
 * 服务对象接口
 */
public interface IService {
    /**
     * Type codes for getType results: VOLUME is 1 and PACKAGE is 0.
     */
    int VOLUME = 1, PACKAGE = 0;

    /**
     * 获取服务名称
     */
    String getName();

    /**
     * 获取服务的ID
     */
    long getServiceId();

    void setServiceId(long serviceId);

    /**
     * 获取服务相关描述
     */
    String getService_detail();

    /**
     * 获取服务类型
     */
    int getType();

    /**
     * 获取服务开始时间
     */
    String getServiceBeginTime();

    /**
     * 获取服务结束时间
     */
    String getServiceEndTime();

    /**
     * 获取原价
     */
    int getListPrice();

    /**
     * 获取销量
     */
    int getSaleCount();

    /**
     * 获取图片地址
     */
    String getServicePhoto();

    /**
     * 获取当前价格
     */
    int getCurrentPrice();

    int getCost();

    /**
     * 关联商家
     */
    void setMerchant(Merchant merchant);

    /**
     * 获取关联的商家名称
     */
    String getMerchantName();
}
