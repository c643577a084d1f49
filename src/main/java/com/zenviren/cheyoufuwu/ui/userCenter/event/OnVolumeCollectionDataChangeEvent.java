/*
 * Carries a list of services, exposed through getMerchandises, and an isRefresh flag, both fixed
 * at construction. The list is stored by reference, so the sender's later edits to it show
 * through.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.event;

import com.zenviren.cheyoufuwu.model.iinterface.IService;

import java.util.List;

public class OnVolumeCollectionDataChangeEvent {

    private List<IService> merchandises;
    private boolean isRefresh;

    public OnVolumeCollectionDataChangeEvent(boolean isRefresh,List<IService> merchandises){
        this.isRefresh = isRefresh;
        this.merchandises = merchandises;
    }

    public List<IService> getMerchandises(){
        return merchandises;
    }

    public boolean isRefresh(){
        return isRefresh;
    }

}
