/*
 * Carries a page of merchant search results. SearchMerchantResultAdapter clears its rows when
 * isRefresh is true and appends the merchants whenever the list holds any.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.event;

import com.zenviren.cheyoufuwu.model.imp.Merchant;

import java.util.List;

public class OnSearchMerchantDataChangeEvent {
     private List<Merchant> merchants;
     private boolean isRefresh;

    public List<Merchant> getMerchants() {
        return merchants;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * The list is stored as passed and may be null; the adapter checks for that before adding.
     */
    public OnSearchMerchantDataChangeEvent(boolean isRefresh, List<Merchant> merchants) {
        this.merchants = merchants;
        this.isRefresh = isRefresh;
    }
}
