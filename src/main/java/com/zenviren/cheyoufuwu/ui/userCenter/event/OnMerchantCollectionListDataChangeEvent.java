/*
 * Carries a list of collected merchants and an isRefresh flag, both fixed at construction. The
 * list is held by reference, so changes the sender makes afterwards are visible here.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.event;

import com.zenviren.cheyoufuwu.model.iinterface.IMerchant;

import java.util.List;

public class OnMerchantCollectionListDataChangeEvent {

    private List<IMerchant> merchants;
    private boolean isRefresh;

    public OnMerchantCollectionListDataChangeEvent(boolean isRefresh,List<IMerchant> merchants){
        this.isRefresh = isRefresh;
        this.merchants = merchants;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public List<IMerchant> getMerchants(){
        return merchants;
    }


}
