/*
 * Contract for a screen showing one service: its merchant's name, address, phone, distance and id,
 * plus the service's prices, detail text, photo URL, id and instructions. Prices and distance
 * arrive as floats, both ids as longs, and everything else as strings.
 */
package com.zenviren.cheyoufuwu.ui.mall.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IServiceView extends ILoadingView{
    /**
     * 设置商家名称
     * @param merchantName
     */
    public void setMerchantName(String merchantName);


    /**
     * 设置商家的地址
     * @param merchantAddress
     */
    public void setMerchantAddress(String merchantAddress);

    /**
     * 设置商家的联系电话
     * @param merchantPhone
     */
    public void setMerchantPhone(String merchantPhone);

    public void setMerchantDistance(float distance);

    public void setCurrentPrice(float currentPrice);

    public void setListPrice(float listPrice);

    public void setMerchantId(long merchantId);

    public void setDetail(String detail);

    public void setPhoto(String photoUrl);

    public void setServiceID(long serviceID);

    public void setInstructions(String instructions);
}
