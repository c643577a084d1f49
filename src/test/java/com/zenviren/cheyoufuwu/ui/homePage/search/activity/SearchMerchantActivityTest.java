/*
 * Runs merchant and service searches against a stub backend. It checks the two result pages of the
 * pager, their paging, the screens their rows open, and the search history. An empty search comes
 * first and shows the merchant page's empty layout. A keyword search then fills both lists. The
 * service list pages up to 30 distinct items, and the merchant list stops at its end. Going back
 * shows the history with the newest entry first, and picking an older entry runs that search
 * again. search types the keyword into the search layout's edit text and presses the top-bar
 * button.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.cheyoufuwu.model.imp.SearchHistory;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.common.view.CommonSearchLayout;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchMerchantActivityTest {

    private SearchMerchantActivity activity;

    @Test
    public void keywordShowsBothResultsPagesThemAndComesBackThroughTheHistory() throws Exception {
        BackendServer server = TestSupport.startServer();
        activity = Robolectric.buildActivity(SearchMerchantActivity.class).setup().get();
        search("没有这种店");
        ViewGroup pager = (ViewGroup) activity.findViewById(R.id.vp_result_pager);
        // Page 0 of the pager holds merchants and page 1 holds services. Both pages use the same
        // list id inside their own layout.
        View merchantEmpty = pager.getChildAt(0).findViewById(R.id.ll_empty_layout);
        TestSupport.waitFor(() -> merchantEmpty.isShown());

        // After an empty search the lists show the next results again.
        search("洗车");
        PullToRefreshListView merchants = (PullToRefreshListView) pager.getChildAt(0).findViewById(R.id.lv_merchants_result_list);
        PullToRefreshListView services = (PullToRefreshListView) pager.getChildAt(1).findViewById(R.id.lv_merchants_result_list);
        // The first result pages hold 15 merchants and 20 services.
        TestSupport.waitFor(() -> merchants.getRefreshableView().getCount() == 15 && services.getRefreshableView().getCount() == 20);
        assertEquals(true, merchants.isShown() && services.getVisibility() == View.VISIBLE);

        // The second service page starts after the first: 30 distinct services.
        ((PullToRefreshListView.OnRefreshListener) pager.getChildAt(1)).onPullUpToRefresh(services);
        TestSupport.waitFor(() -> services.getRefreshableView().getCount() >= 30);
        ListAdapter adapter = services.getRefreshableView().getAdapter();
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((Service) adapter.getItem(i)).serviceId);
        }
        assertEquals(30, adapter.getCount());
        // The set keeps only distinct ids, so 30 entries in both checks show that the two pages
        // did not overlap.
        assertEquals(30, ids.size());
        // Past the last merchant the loading dialog goes away.
        ((PullToRefreshListView.OnRefreshListener) pager.getChildAt(0)).onPullUpToRefresh(merchants);
        // The loading dialog is up right after the call, before the failing load returns.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        merchants.getRefreshableView().performItemClick(null, 0, 0);
        // A merchant row starts the detail screen with the merchant id in the "merchant" extra;
        // the first row is 101.
        assertEquals(101, shadowOf(activity).getNextStartedActivity().getLongExtra("merchant", 0));
        services.getRefreshableView().performItemClick(null, 0, 0);
        assertEquals(((Service) adapter.getItem(0)).serviceId, shadowOf(activity).getNextStartedActivity().getLongExtra("service_id", 0));

        // Back leaves the results and shows the history instead of closing the screen.
        activity.onBackPressed();
        ListView history = (ListView) activity.findViewById(R.id.lv_search_history_list);
        TestSupport.waitFor(() -> history.isShown() && history.getCount() == 2 && !merchants.isShown());
        // Two keywords were searched, so the history has two rows, with the latest at position 0.
        assertEquals("洗车", ((SearchHistory) history.getItemAtPosition(0)).getKeyWord());
        // Row 1 is the earlier, empty search. Picking it brings the empty layout back and puts
        // that keyword back in the search box.
        history.performItemClick(null, 1, 1);
        TestSupport.waitFor(() -> merchantEmpty.isShown() && !history.isShown());
        assertEquals("没有这种店", ((CommonSearchLayout) activity.findViewById(R.id.csl_search_keyword)).getText().toString());
        server.stop();
    }

    private void search(String keyword) {
        ((EditText) ((ViewGroup) activity.findViewById(R.id.csl_search_keyword)).getChildAt(0)).setText(keyword);
        activity.findViewById(R.id.top_bar_right).performClick();
        // The result pages join the pager at its first layout, a frame later.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
