/*
 * Carries a list of ComsuptVolume items and an isRefresh flag, both set once in the constructor.
 * The list is stored as given, without copying or null checks.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.event;

import com.zenviren.cheyoufuwu.model.imp.ComsuptVolume;

import java.util.List;

public class OnComsuptVolumeListDataChangeEvent {

    private List<ComsuptVolume> volumes;
    private boolean isRefresh;

    public OnComsuptVolumeListDataChangeEvent(boolean isRefresh,List<ComsuptVolume> volumes){
        this.isRefresh = isRefresh;
        this.volumes = volumes;
    }

    public List<ComsuptVolume> getComsumptVolumes() {
        return volumes;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
