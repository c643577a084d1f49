package com.zenviren.cheyoufuwu.ui.mall.iView;

import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

import java.util.List;

/**
 * merchant 详情界面
 */
public interface IMerchantView extends ILoadingView{
    /**
     * 设置商家名称
     * @param merchantName
     */
    public void setMerchantName(String merchantName);

    /**
     * 设置商家销售量
     * @param saleCount
     */
    public void setMerchantSaleCount(int saleCount);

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
    /**
     * 设置商家的图片
     * @param merchantImgUrl
     */
    public void setMerchantPhoto(String merchantImgUrl);
    /**
     * 设置商家提供的服务
     * @param merchantServices
     */
    public void setMerchantSupportService(List<Service> merchantServices);

    /**
     *商家是否收藏
     */
    public void isCollected(boolean isCollect,String message);
}
