/*
 * Exchanges integral for gold on the integral screen, using a stub backend and a seeded logged-in
 * user. An exchange within the balance succeeds and lowers both the shown total and the user's
 * stored integral. A larger exchange is refused and leaves the total unchanged.
 */
package com.zenviren.cheyoufuwu.ui.homePage.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class IntegralExchangeActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.loginSeedUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anExchangeSpendsIntegralAndOneBeyondItIsRefused() throws Exception {
        IntegralExchangeActivity activity = Robolectric.buildActivity(IntegralExchangeActivity.class).setup().get();
        TextView total = (TextView) activity.findViewById(R.id.st_total_integral);
        // The seeded user starts with 500 integral.
        assertEquals("500积分", total.getText().toString());

        // 20 gold at 10 integral each.
        exchange(activity, "20");
        TestSupport.waitFor(() -> "300积分".equals(total.getText().toString()));
        assertEquals(activity.getString(R.string.integral_exchange_success), ShadowToast.getTextOfLatestToast());
        // The stored user is checked as well as the label: 500 minus 20 × 10 leaves 300.
        assertEquals(300, UserManager.getInstance().getUser().integral);

        // 31 gold would cost 310, which is more than the 300 left, so the exchange is refused.
        exchange(activity, "31");
        TestSupport.waitFor(() -> activity.getString(R.string.integral_exchange_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("300积分", total.getText().toString());
    }

    private static void exchange(IntegralExchangeActivity activity, String gold) {
        // This is called before each click, ahead of the toast that the exchange shows.
        TestSupport.allowNextToast();
        ((TextView) activity.findViewById(R.id.et_gold_count)).setText(gold);
        TestSupport.click(activity.findViewById(R.id.bt_exchange));
    }
}
