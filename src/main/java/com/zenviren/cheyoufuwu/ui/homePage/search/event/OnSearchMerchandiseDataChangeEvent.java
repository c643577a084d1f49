/*
 * Carries a page of service search results together with a flag that marks a fresh result set, as
 * opposed to a further page to append.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.event;

import com.zenviren.cheyoufuwu.model.imp.Service;

import java.util.List;

public class OnSearchMerchandiseDataChangeEvent {
     private List<Service> services;
     private boolean isRefresh;

    public List<Service> getServices() {
        return services;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * The flag comes first and the list second, the same order as the merchant event.
     */
    public OnSearchMerchandiseDataChangeEvent(boolean isRefresh, List<Service> services) {
        this.services = services;
        this.isRefresh = isRefresh;
    }
}
