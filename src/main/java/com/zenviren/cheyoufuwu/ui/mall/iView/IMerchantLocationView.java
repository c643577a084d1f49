/*
 * View contract for a merchant's position and contact details;
 * MerchantPresenter.getMerchantLocation fills all four setters from one merchant, then calls
 * onLoaded.
 */
package com.zenviren.cheyoufuwu.ui.mall.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IMerchantLocationView extends ILoadingView{

    public void setLocation(double latitude,double longitude);

    public void setMerchantName(String merchantName);

    public void setMerchantAddress(String merchantAddress);

    public void setMerchantPhone(String merchantPhone);

}
