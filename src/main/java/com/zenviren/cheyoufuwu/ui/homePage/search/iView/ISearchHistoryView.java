/*
 * Callbacks telling a history screen whether clearing its stored search history worked.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.IEmptyView;

public interface ISearchHistoryView extends IEmptyView {
    void onHistoryCleanSuccess();

    void onHistoryCleanFail(String errorMsg);
}
