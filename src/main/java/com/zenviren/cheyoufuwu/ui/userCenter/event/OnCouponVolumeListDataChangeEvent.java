/*
 * Carries a list of coupon volumes and an isRefresh flag, both set only in the constructor. The
 * list reference is returned as stored, so a null list stays null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.event;

import com.zenviren.cheyoufuwu.model.iinterface.ICouponVolume;

import java.util.List;

public class OnCouponVolumeListDataChangeEvent {

    private List<ICouponVolume> volumes;
    private boolean isRefresh;

    public OnCouponVolumeListDataChangeEvent(boolean isRefresh,List<ICouponVolume> volumes){
        this.isRefresh = isRefresh;
        this.volumes = volumes;
    }

    public List<ICouponVolume> getCouponVolumes() {
        return volumes;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
