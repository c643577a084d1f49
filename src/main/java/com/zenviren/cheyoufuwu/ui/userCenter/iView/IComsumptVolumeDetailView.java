/*
 * Setters that fill one volume's detail screen: QR code, merchant name, volume code, validity
 * window as start and end times, and service name.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IComsumptVolumeDetailView extends ILoadingView{
    void setQr_code(String qr_code);

    void setMerchantName(String commercialName);

    void setVolumeCode(String volumeCode);

    void setAvalidTime(long startTime, long endTime);

    void setServiceName(String name);
}
