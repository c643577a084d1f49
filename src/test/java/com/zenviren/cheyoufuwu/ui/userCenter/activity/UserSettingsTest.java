/*
 * Covers SettingActivity logout and the masked phone on SetPayPSWActivity, with the seed user
 * logged in against a per-test BackendServer. The logout test registers itself on the shared Otto
 * bus around the logout click to catch OnLogoutSuccessEvent. It then checks the toast, the cleared
 * login state and that the event arrived.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import static com.zenviren.cheyoufuwu.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.cheyoufuwu.ui.common.event.OnLogoutSuccessEvent;
import com.zenviren.common.util.BusProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {

    private BackendServer server;
    /**
     * This field stays null until onLogout receives an event while the test is registered on the
     * bus.
     */
    private OnLogoutSuccessEvent logoutEvent;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.loginSeedUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Otto calls this for each OnLogoutSuccessEvent posted while this test object is registered.
     */
    @Subscribe
    public void onLogout(OnLogoutSuccessEvent event) {
        logoutEvent = event;
    }

    @Test
    public void logoutClearsUserAndTellsUserCentre() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Registration happens after setup, so only the logout click's event is caught. The
        // finally block unregisters even when the wait fails, so the shared bus keeps no reference
        // to this test.
        BusProvider.getInstance().register(this);
        try {
            setting.findViewById(R.id.bt_logout).performClick();
            // The screen finishes once the logout reply has been handled, so the assertions below
            // run after logout is complete.
            waitFor(setting::isFinishing);
        } finally {
            BusProvider.getInstance().unregister(this);
        }
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(logoutEvent != null);
    }

    @Test
    public void payPasswordScreenShowsMaskedPhone() {
        SetPayPSWActivity pay = Robolectric.buildActivity(SetPayPSWActivity.class).setup().get();
        // The prompt shows the seed user's phone with its middle four digits replaced by
        // asterisks.
        assertEquals("请输入手机138****8000收到的验证码",
                ((TextView) pay.findViewById(R.id.tv_phone_number)).getText().toString());
    }
}
