/*
 * Carries a list of integral operation details and an isRefresh flag, both assigned once in the
 * constructor. getDetails returns the caller's list reference unchanged, so a null passed in comes
 * back as null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.event;

import com.zenviren.cheyoufuwu.model.iinterface.IIntegralOperationDetail;

import java.util.List;

public class OnIntegralListDataChangeEvent {

    private List<IIntegralOperationDetail> details;
    private boolean isRefresh;

    public OnIntegralListDataChangeEvent(boolean isRefresh,List<IIntegralOperationDetail> details){
        this.isRefresh = isRefresh;
        this.details = details;
    }

    public boolean isRefresh(){
        return isRefresh;
    }

    public List<IIntegralOperationDetail> getDetails(){
        return details;
    }

}
