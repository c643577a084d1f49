/*
 * Receives a merchant's service range and its service begin and end times, all as strings.
 */
package com.zenviren.cheyoufuwu.ui.mall.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IServiceDetailView extends ILoadingView{

    public void setMerchantServiceRange(String serviceRange);

    public void setMerchantServiceTime(String beginTime, String endTime);
}
