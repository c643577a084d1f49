/*
 * Carries a list of gold operation details and an isRefresh flag, both fixed at construction. The
 * getter returns the same list object the constructor received, without copying it.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.event;

import com.zenviren.cheyoufuwu.model.iinterface.IGoldOperationDetail;

import java.util.List;

public class OnGoldDetailListDataChangeEvent {

    private List<IGoldOperationDetail> details;
    private boolean isRefresh;

    public OnGoldDetailListDataChangeEvent(boolean isRefresh,List<IGoldOperationDetail> details){
        this.isRefresh = isRefresh;
        this.details = details;
    }

    public boolean isRefresh(){
        return isRefresh;
    }

    public List<IGoldOperationDetail> getDetails(){
        return details;
    }

}
