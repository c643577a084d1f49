/*
 * Carries a list of collected article items and an isRefresh flag, both fixed at construction. The
 * list is kept as passed, so readers see later changes to it, or null if it was null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.event;

import com.zenviren.cheyoufuwu.model.iinterface.IAutoSense;

import java.util.List;

public class OnArticleCollectionListDataChangeEvent {

    private List<IAutoSense> autoSenses;
    private boolean isRefresh;

    public OnArticleCollectionListDataChangeEvent(boolean isRefresh,List<IAutoSense> autoSenses){
        this.isRefresh = isRefresh;
        this.autoSenses = autoSenses;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public List<IAutoSense> getAutoSenses(){
        return autoSenses;
    }

}
