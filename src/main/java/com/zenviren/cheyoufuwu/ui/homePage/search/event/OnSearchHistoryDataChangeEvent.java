/*
 * Carries a full list of search history entries and keeps the list reference exactly as it was
 * passed in.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.event;

import com.zenviren.cheyoufuwu.model.imp.SearchHistory;

import java.util.List;

/**
 * 搜索历史数据变更事件
 */
public class OnSearchHistoryDataChangeEvent {

    private List<SearchHistory> histories;

    public List<SearchHistory> getHistories() {
        return histories;
    }

    public OnSearchHistoryDataChangeEvent(List<SearchHistory> histories) {
        this.histories = histories;
    }
}
