/*
 * Checks that after a history entry is saved and then cleared, asking for the history reports a
 * load failure with the no-history text. The test class acts as the presenter's view and registers
 * on the shared event bus. This way either a failure callback or a history change event can end
 * the wait.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.presenter;

import static org.junit.Assert.assertEquals;

import com.squareup.otto.Subscribe;
import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.cheyoufuwu.model.imp.SearchHistory;
import com.zenviren.cheyoufuwu.ui.homePage.search.event.OnSearchHistoryDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.homePage.search.iView.ISearchHistoryView;
import com.zenviren.common.util.BusProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryPresenterTest implements ISearchHistoryView {

    private List<SearchHistory> histories;
    private String failMsg;

    /**
     * Otto calls this for history change events once the test is registered on the bus.
     */
    @Subscribe
    public void onHistories(OnSearchHistoryDataChangeEvent event) {
        histories = event.getHistories();
    }

    @Test
    public void clearedHistoryReportsNone() throws Exception {
        SearchHistoryPresenter presenter = new SearchHistoryPresenter(this);
        BusProvider.getInstance().register(this);
        presenter.saveHistory("洗车");

        // Clear and load run one after the other, and the expected result depends on the load
        // seeing the cleared history.
        presenter.cleanHistory();
        presenter.getSearchHistory();
        // Either outcome ends the wait, and the assertion then requires that it was the failure.
        TestSupport.waitFor(() -> histories != null || failMsg != null);
        assertEquals(CheYouApplication.getInstance().getString(R.string.no_history), failMsg);

        BusProvider.getInstance().unregister(this);
        presenter.onDestory();
    }

    /**
     * Only the load failure is recorded. The other view callbacks are left empty because this test
     * does not check them.
     */
    @Override
    public void onLoadFail(String errMsg) {
        failMsg = errMsg;
    }

    @Override
    public void onHistoryCleanSuccess() {
    }

    @Override
    public void onHistoryCleanFail(String errorMsg) {
    }

    @Override
    public void emptyData() {
    }

    @Override
    public void loadDataSuccess() {
    }

    @Override
    public void onNoMoreData() {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onLoading() {
    }
}
