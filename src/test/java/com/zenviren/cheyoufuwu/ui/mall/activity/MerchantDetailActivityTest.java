/*
 * Drives MerchantDetailActivity under Robolectric against a BackendServer that setUp starts and
 * tearDown stops. Each test opens merchant 101 and waits until its name has loaded. One test
 * checks the header fields and service rows, then walks the favourite through a guest refusal, a
 * login, setting it, a reopened screen and clearing it. The other taps the service-detail and
 * address entries, builds each started activity from the intent the merchant screen recorded, and
 * checks what those screens show and the navigation intent.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import static com.zenviren.cheyoufuwu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MerchantDetailActivityTest {

    private BackendServer server;
    private MerchantDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started before the activity is built, because setup() runs the activity up
        // to resume and the merchant load it begins needs the server listening.
        server = TestSupport.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("merchant", 101L);
        activity = Robolectric.buildActivity(MerchantDetailActivity.class, intent).setup().get();
        // The merchant data arrives asynchronously, so setUp blocks until the name is shown; the
        // tests can then read the other loaded fields without waiting again.
        TestSupport.waitFor(() -> "京洁汽车美容(东城店)".equals(text(activity, R.id.tv_merchant_name)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheMerchantAndItsServicesAndSetsAndClearsTheFavourite() throws Exception {
        // Only the format is checked (the label text around one or more digits), so any sale count
        // passes.
        assertTrue(text(activity, R.id.tv_sale_count).matches("成交\\d+笔"));
        assertEquals("电话：010-64001101", text(activity, R.id.tv_phone));
        ViewGroup services = (ViewGroup) activity.findViewById(R.id.ll_service_holder);
        // Merchant 101 has two service rows, and the first row carries the first service name.
        assertEquals(2, services.getChildCount());
        assertEquals("标准洗车", ((TextView) services.getChildAt(0).findViewById(R.id.tv_service_name)).getText().toString());

        // A guest is refused; the server's message reaches the screen.
        TestSupport.allowNextToast();
        // allowNextToast runs just before the click so the refusal toast is not held back and
        // ShadowToast can see it.
        activity.findViewById(R.id.tv_collect).performClick();
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        // The same button is tapped again once the seed user is logged in, and this time the label
        // switches to the collected text.
        TestSupport.loginSeedUser();
        activity.findViewById(R.id.tv_collect).performClick();
        TestSupport.waitFor(() -> "已收藏".equals(text(activity, R.id.tv_collect)));
        // Reopened, the merchant reads as collected and one tap removes it.
        MerchantDetailActivity reopened = Robolectric.buildActivity(MerchantDetailActivity.class, activity.getIntent()).setup().get();
        TestSupport.waitFor(() -> "已收藏".equals(text(reopened, R.id.tv_collect)));
        // A tap on the reopened screen clears the favourite, and the label returns to the plain
        // text.
        reopened.findViewById(R.id.tv_collect).performClick();
        TestSupport.waitFor(() -> "收藏".equals(text(reopened, R.id.tv_collect)));
    }

    @Test
    public void serviceDetailAndLocationShowTheMerchantTheDetailCached() throws Exception {
        // Each tap only records an intent; Robolectric starts nothing. getNextStartedActivity
        // takes that intent, and the test builds the target activity from it by hand.
        activity.findViewById(R.id.tv_merchant_service_detail).performClick();
        MerchantServiceDetailActivity service = Robolectric.buildActivity(MerchantServiceDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The service screen fills its fields asynchronously, so the test waits on the time field
        // before it reads the range.
        TestSupport.waitFor(() -> "08:00 - 21:00".equals(service.tvServiceTime.getText().toString()));
        assertEquals("标准洗车、精致洗车", service.tvServiceRange.getText().toString());

        activity.findViewById(R.id.tv_address).performClick();
        ActivityController<MerchantLocationActivity> controller = Robolectric.buildActivity(MerchantLocationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        MerchantLocationActivity location = controller.get();
        // The location screen may inflate its content after setup, so the test waits for the name
        // view before it reads it.
        TestSupport.waitFor(() -> location.findViewById(R.id.tv_merchant_name) != null);
        assertEquals("京洁汽车美容(东城店)", text(location, R.id.tv_merchant_name));
        assertEquals("地址：东直门南大街12号", text(location, R.id.tv_address));
        // No map app installed: navigation opens the web map.
        location.findViewById(R.id.bt_navigation).performClick();
        assertEquals("http://m.amap.com/?q=39.9312,116.4305&name=京洁汽车美容(东城店)",
                shadowOf(location).getNextStartedActivity().getDataString());
        // Only the location screen is destroyed explicitly here, through the controller kept for
        // that purpose.
        controller.destroy();
    }
}
