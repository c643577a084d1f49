/*
 * Checks the pull-to-refresh list's gesture rules by feeding it synthetic drags and counting calls
 * to its refresh listener. A downward drag fires the pull-down callback, an upward drag fires
 * pull-up only once pull loading is enabled, and a running refresh blocks further ones until the
 * matching complete call. Spinner visibility in the header and footer is read after each step.
 */
package com.zenviren.common.view.pulltorefresh;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zenviren.cheyoufuwu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {
    private PullToRefreshListView list;
    /**
     * Counts of pull-down and pull-up callbacks; JUnit makes a fresh instance per test, so both
     * start at 0.
     */
    private int downs, ups;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new PullToRefreshListView(activity, null);
        activity.setContentView(list);
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                downs++;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ups++;
            }
        });
        // Runs what the main looper has queued so the list is laid out before the first drag.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * One finger at x 100: a down, five moves each a fifth of the way, then an up; drag(100, 400)
     * passes through 160, 220, 280, 340 and 400.
     */
    private void drag(float fromY, float toY) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 100, toY, 0));
        // Lets work the gesture posted to the main looper run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Child 0 is the header, child 2 the footer. */
    private boolean spinnerShows(int child) {
        return list.getChildAt(child).findViewById(R.id.pull_to_refresh_progressbar).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pullDownRefreshesOnceUntilCompleted() {
        drag(100, 110);                 // too short: nothing
        assertEquals(0, downs);
        drag(100, 400);
        assertEquals(1, downs);
        assertEquals(true, spinnerShows(0));
        drag(100, 400);                 // ignored while refreshing
        assertEquals(1, downs);

        // A second pull-down complete and a pull-up complete with no pull-up running are both
        // tolerated; the list only has to leave its refreshing state once.
        list.onPullDownRefreshComplete();
        list.onPullDownRefreshComplete();
        list.onPullUpRefreshComplete();
        assertEquals(false, spinnerShows(0));
        drag(100, 400);
        assertEquals(2, downs);
        assertEquals(0, ups);
    }

    @Test
    public void pullUpOnlyOnceEnabled() {
        // Pull-up loading starts disabled, so this drag fires nothing.
        drag(400, 100);
        assertEquals(0, ups);
        list.setPullLoadEnabled(true);
        drag(400, 100);
        assertEquals(1, ups);
        assertEquals(true, spinnerShows(2));
        list.onPullUpRefreshComplete();
        assertEquals(false, spinnerShows(2));
        assertEquals(0, downs);
    }

    @Test
    public void doPullShowsSpinnersWithoutCallingListener() {
        list.setPullLoadEnabled(true);
        list.doPullRefreshing(true, 0);
        list.doPullLoading(true, 0);
        assertEquals(true, spinnerShows(0));
        assertEquals(true, spinnerShows(2));
        // With both spinners up, the drag down fires neither callback.
        drag(100, 400);                 // a load is already showing
        assertEquals(0, downs + ups);

        list.onPullUpRefreshComplete();
        list.onPullDownRefreshComplete();
        assertEquals(false, spinnerShows(0));
        assertEquals(false, spinnerShows(2));
    }
}
