/*
 * Drives the car-wash merchant list through paging, sorting, region filtering and the screens its
 * rows and search button open, against a stub backend. The test sets the current city and location
 * before it builds the activity. After each asynchronous load it waits on the list adapter's count
 * or first item. The test clicks a single private popup list after opening either the sort chooser
 * or the region chooser. spinnerShows looks at the pull-to-refresh progress bars at both ends of
 * the list.
 */
package com.zenviren.cheyoufuwu.ui.homePage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zenviren.SettingFactory;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.ui.homePage.search.activity.SearchMerchantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CarOperationActivityTest {

    @Test
    public void washListPagesSortsFiltersByRegionAndOpensItsScreens() throws Exception {
        BackendServer server = TestSupport.startServer();
        SettingFactory.getInstance().setCurrentCityID(1);
        SettingFactory.getInstance().setCurrentCity("北京");
        SettingFactory.getInstance().setCurrentLocation(39.9087, 116.3975);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarOperationActivity.class)
                .putExtra(CarOperationActivity.OPERATION_TYPE, CarOperationActivity.WASH_CAR);
        CarOperationActivity activity = Robolectric.buildActivity(CarOperationActivity.class, intent).setup().get();
        ListAdapter adapter = activity.lvMerchantItem.getRefreshableView().getAdapter();
        // The first page holds 10 merchants. One pull-up adds the last 2, for 12 in all.
        TestSupport.waitFor(() -> adapter.getCount() == 10);
        activity.onPullUpToRefresh(activity.lvMerchantItem);
        TestSupport.waitFor(() -> adapter.getCount() == 12);
        // Past the last page the task fails (no_more_date); the spinner must stop.
        activity.onPullUpToRefresh(activity.lvMerchantItem);
        // This is checked right after the call, before the failing load returns, so the spinner is
        // still up at this point.
        assertEquals(true, spinnerShows(activity));
        TestSupport.waitFor(() -> !spinnerShows(activity));

        // popView is private, so it is read by reflection.
        ListView pop = ReflectionHelpers.getField(activity, "popView");
        activity.llSortTypeChoose.performClick();
        // Row 2 of the sort popup reorders the merchants, and the page size stays at 10 after the
        // reload.
        pop.performItemClick(null, 2, 2);
        TestSupport.waitFor(() -> "途虎快洗(国贸店)".equals(((Merchant) adapter.getItem(0)).name));
        assertEquals(10, adapter.getCount());
        activity.llRegion.performClick();
        // Row 1 of the region popup is the 5km filter. It leaves 4 merchants and changes the
        // region chooser's label.
        pop.performItemClick(null, 1, 1);
        TestSupport.waitFor(() -> adapter.getCount() == 4);
        assertEquals("5km", activity.tvRegion.getText().toString());
        assertEquals("京洁汽车美容(东城店)", ((Merchant) adapter.getItem(0)).name);

        // The row is built fresh from the adapter with no recycled view, so its clicks can be
        // tested without scrolling the list.
        View row = adapter.getView(0, null, activity.lvMerchantItem.getRefreshableView());
        row.findViewById(R.id.ll_merchant_info).performClick();
        // Clicking the merchant block starts a screen with merchant id 101 in the "merchant"
        // extra. A 0 would mean the extra is missing.
        assertEquals(101, shadowOf(activity).getNextStartedActivity().getLongExtra("merchant", 0));
        ViewGroup services = (ViewGroup) row.findViewById(R.id.ll_merchandise_holder);
        // The first merchant has two services, each added as a child of the holder. The first one
        // opens service 1011.
        assertEquals(2, services.getChildCount());
        services.getChildAt(0).findViewById(R.id.rl_service_layout).performClick();
        assertEquals(1011, shadowOf(activity).getNextStartedActivity().getLongExtra("service_id", 0));
        activity.findViewById(R.id.top_bar_right).performClick();
        assertEquals(SearchMerchantActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }

    /** The header (child 0) or footer (child 2) spinner. */
    private static boolean spinnerShows(CarOperationActivity activity) {
        // The pull-to-refresh view is read as a plain ViewGroup so that its header and footer
        // children can be reached by index.
        ViewGroup list = activity.lvMerchantItem;
        return list.getChildAt(0).findViewById(R.id.pull_to_refresh_progressbar).getVisibility() == View.VISIBLE
                || list.getChildAt(2).findViewById(R.id.pull_to_refresh_progressbar).getVisibility() == View.VISIBLE;
    }
}
