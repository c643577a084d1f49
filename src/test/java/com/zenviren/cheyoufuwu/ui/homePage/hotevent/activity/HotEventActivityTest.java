/*
 * Loads the hot event from a stub backend into its screen and shares it through the share dialog.
 * First the share helper is released and the application's onCreate runs again, so sharing goes
 * through a rebuilt helper. A page that is built and destroyed before the event arrives covers the
 * late answer. The real page then shows the event title and loads the event page URL in its web
 * view. It shares the subject, the text and the image.
 */
package com.zenviren.cheyoufuwu.ui.homePage.hotevent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.share.ShareHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HotEventActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHotEventIsShownAndSharedWithItsLinkAndImage() throws Exception {
        // Released and built again, the helper shares as before.
        ShareHelper.getInstance().release();
        CheYouApplication.getInstance().onCreate();
        // A page closed before the event arrives lets the late answer go.
        Robolectric.buildActivity(HotEventActivity.class).create().destroy();
        ActivityController<HotEventActivity> controller = Robolectric.buildActivity(HotEventActivity.class).setup();
        HotEventActivity activity = controller.get();
        TextView title = (TextView) activity.findViewById(R.id.top_bar_title);
        // The title comes with the event, so seeing it means the load has finished.
        TestSupport.waitFor(() -> "冬季洗车节".equals(title.getText().toString()));
        String page = server.getBaseUrl() + "/files/hot.html";
        // The page URL is built from the stub server's base URL, so the check holds for any port.
        assertEquals(page, shadowOf((WebView) activity.findViewById(R.id.wb_hot_event_web)).getLastLoadedUrl());

        activity.findViewById(R.id.top_bar_right).performClick();
        // The dialog's tv_wx option picks the WEIXIN share target checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
        // Idles the main looper so the share runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("冬季洗车节", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the event summary followed directly by the page link. Anything after the
        // link is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("活动期间精致洗车八折，预约即送积分。" + page));
        // The shared picture is the event's share image, not its page.
        Map<SHARE_MEDIA, Object> contents = ReflectionHelpers.getField(ShareHelper.getInstance().getController(), "contents");
        Object image = ReflectionHelpers.getField(contents.get(SHARE_MEDIA.WEIXIN), "shareMedia");
        assertEquals(server.getBaseUrl() + "/files/hot.png", ReflectionHelpers.getField(image, "url"));
        controller.destroy();
    }
}
