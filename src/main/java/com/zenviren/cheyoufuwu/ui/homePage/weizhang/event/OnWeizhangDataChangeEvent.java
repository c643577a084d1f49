/*
 * Carries the violation history list from a completed query over the event bus; WeiZhangPresenter
 * posts it, and the getter returns the same list it was given.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.event;

import com.cheshouye.api.client.json.WeizhangResponseHistoryJson;

import java.util.List;

public class OnWeizhangDataChangeEvent {
    private List<WeizhangResponseHistoryJson> historysEntities ;

    public OnWeizhangDataChangeEvent(List<WeizhangResponseHistoryJson> historysEntities) {
        this.historysEntities = historysEntities;
    }

    public List<WeizhangResponseHistoryJson> getHistorysEntities() {
        return historysEntities;
    }
}
