/*
 * Drives start-up and the main screen under Robolectric, with a fresh BackendServer for each test:
 * the guide on first launch, the splash screen with and without a location fix, the city picker,
 * the server-filled home tab and its entries, the web tabs and the user centre. launch records
 * each controller so that tearDown can close the activities before the server stops. started
 * consumes an activity's next started intent, so checking screens in order also proves which
 * screen came next.
 */
package com.zenviren.cheyoufuwu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.bumptech.glide.request.Request;
import com.zenviren.SettingFactory;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in launch order; tearDown closes them, and in the user-centre test get(0) is the
     * main screen.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();
    private BackendServer server;

    @Before
    public void setUp() {
        // This also reruns application start-up and resets static state left by the previous test.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : launched) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void firstLaunchReachesGuideThenMainScreen() throws Exception {
        // On a fresh install the splash screen must hand over to the guide and finish itself.
        Activity splash = launch(launcher());
        Activity guide = launch(started(splash, "welcome.activity.FirstLuanchNavigationActivity"));
        assertTrue(splash.isFinishing());
        ViewPager pager = guide.findViewById(R.id.vp_guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The last of the three pages, followed by a leftward swipe from x 200 to 50, is what
        // leaves the guide.
        pager.setCurrentItem(2);
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 100, 0));
        // The swipe must clear the first-launch flag, which the later-launch tests clear by hand
        // to skip the guide.
        assertFalse(SettingFactory.getInstance().getIsFirstTimeOpenApp());
        Intent next = started(guide, "welcome.activity.SplashActivity");
        // Two MOVE events went past the end, yet only one screen may follow.
        assertNull(shadowOf(guide).getNextStartedActivity());
        fixOnLaunch(next);
    }

    @Test
    public void laterLaunchWithFixStoresCityAndOpensOneMainScreen() throws Exception {
        SettingFactory.getInstance().setIsFirstTimeOpenApp(false);
        fixOnLaunch(launcher());
        // The locality set on the geocoder in fixOnLaunch is stored as given, together with city
        // id 1.
        assertEquals(1, SettingFactory.getInstance().getCurrentCityId());
        assertEquals("北京市", SettingFactory.getInstance().getCurrentCity());
    }

    @Test
    public void failedFixOpensCityChoiceWherePickOpensMainScreen() throws Exception {
        SettingFactory.getInstance().setIsFirstTimeOpenApp(false);
        Activity splash = launch(launcher());
        // No fix is simulated, so idling the looper for the proxy's no-fix timeout is what brings
        // up the failure toast and the city picker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocationManagerProxy.NO_FIX_TIMEOUT_MS));
        assertEquals(app.getString(R.string.location_fail), ShadowToast.getTextOfLatestToast());
        Activity choose = launch(started(splash, "homePage.activity.ChooseCityActivity"));
        ListView cities = choose.findViewById(R.id.lv_city_list);
        // The city list loads in the background, so the test waits for its four rows before
        // clicking.
        TestSupport.waitFor(() -> cities.getCount() == 4);
        shadowOf(cities).performItemClick(1);
        assertEquals("上海", SettingFactory.getInstance().getCurrentCity());
        assertEquals(2, SettingFactory.getInstance().getCurrentCityId());
        started(choose, "MainActivity");
        assertTrue(choose.isFinishing());
    }

    @Test
    public void mainScreenHomeIsFilledFromServerAndEntriesOpenTheirScreens() throws Exception {
        SettingFactory.getInstance().setCurrentCity("北京");
        SettingFactory.getInstance().setCurrentLocation(39.9, 116.4);
        Activity main = launchMain(new Intent(app, MainActivity.class));
        assertEquals("北京", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        // getCurrent() gives the drawable shown now when the background depends on state.
        assertEquals(app.getColor(R.color.common_top_bar_bg), ((ColorDrawable) main.findViewById(R.id.tv_city).getBackground().getCurrent()).getColor());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.dl_ad_dots)).getChildCount());
        ViewGroup nearBy = main.findViewById(R.id.ll_near_by);
        // Only the first line of a nearby row, the merchant name, is compared.
        assertEquals("水晶洗车(崇文门店)", ((TextView) nearBy.getChildAt(0)).getText().toString().split("\n")[0]);
        nearBy.getChildAt(0).performClick();
        // The tapped merchant's id travels in the long extra "merchant"; 0 would mean it is
        // missing.
        assertEquals(112, started(main, "mall.activity.MerchantDetailActivity").getLongExtra("merchant", 0));
        assertEquals(6, ((ViewGroup) main.findViewById(R.id.ll_guess_like)).getChildCount());

        main.findViewById(R.id.tv_wash_car).performClick();
        // Both entries open the same screen and are told apart by operation_type 0 and 1; -1 would
        // mean the extra is missing.
        assertEquals(0, started(main, "homePage.activity.CarOperationActivity").getIntExtra("operation_type", -1));
        main.findViewById(R.id.tv_car_install).performClick();
        assertEquals(1, started(main, "homePage.activity.CarOperationActivity").getIntExtra("operation_type", -1));
        clickAll(main, Arrays.asList(R.id.tv_violation_query, R.id.tv_real_time_traffic, R.id.tv_hot_event,
                R.id.tv_integral_exchange, R.id.tv_message, R.id.tv_city), Arrays.asList("homePage.weizhang.activity.IllegalActivity",
                "homePage.activity.RealTimeTrafficActivity", "homePage.hotevent.activity.HotEventActivity",
                "homePage.activity.IntegralExchangeActivity", "homePage.message.activity.MessageActivity",
                "homePage.activity.ChooseCityActivity"));

        main.findViewById(R.id.rb_mall).performClick();
        WebView mall = main.findViewById(R.id.wv_mall);
        assertTrue(mall.isShown());
        assertFalse(main.findViewById(R.id.ll_near_by).isShown());
        // Both web tabs load from the base URL that TestSupport points at the local server, so
        // these URLs include its port.
        assertEquals(server.getBaseUrl() + "/index.php?s=/shop/index/shop.html", shadowOf(mall).getLastLoadedUrl());
        assertEquals(server.getBaseUrl() + "/index.php?s=news/index/index.html",
                shadowOf((WebView) main.findViewById(R.id.wv_descovery)).getLastLoadedUrl());
    }

    @Test
    public void userCentreShowsLoggedInUserAndUploadChangesHeadImage() throws Exception {
        TestSupport.loginSeedUser();
        Activity main = launchMain(new Intent(app, MainActivity.class));
        main.findViewById(R.id.rb_user_center).performClick();
        assertTrue(main.findViewById(R.id.ll_user_info).isShown());
        assertEquals("车友", ((TextView) main.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("积分：500", ((TextView) main.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals(1, (int) ReflectionHelpers.getField(main.findViewById(R.id.vlv_vip_level), "mLevel"));
        List<String> screens = new ArrayList<>();
        // The stems are in the same order as the ids clicked below.
        for (String name : "MyOrder MyVolume MyWallet MyPackage CollectedMerchant CollectedArticle CollectedVolume Share SetPayPSW Setting".split(" ")) {
            screens.add("userCenter.activity." + name + "Activity");
        }
        clickAll(main, Arrays.asList(R.id.tv_my_order, R.id.tv_my_volume, R.id.tv_my_wallet, R.id.tv_my_package,
                R.id.tv_collected_merchant, R.id.tv_collected_article, R.id.tv_collected_volume, R.id.tv_share,
                R.id.tv_pay_password, R.id.tv_setting), screens);

        ImageView head = main.findViewById(R.id.iv_head_image);
        head.performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://media/external/images/1");
        // A bundled drawable serves as the picked image's bytes, so the upload has real content to
        // send.
        shadowOf(app.getContentResolver()).registerInputStream(picked, app.getResources().openRawResource(R.drawable.dot_selected));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload runs in the background, so this waits until the stored head image URL
        // contains the expected path.
        TestSupport.waitFor(() -> UserManager.getInstance().getUser().headImg.contains("/head_10001_"));
        String url = UserManager.getInstance().getUser().headImg;
        // Glide keeps its Request as the view's tag, and the request's model is the URL it loads,
        // so this waits until the new URL has finished loading into the view.
        TestSupport.waitFor(() -> url.equals(ReflectionHelpers.getField(head.getTag(), "model")) && ((Request) head.getTag()).isComplete());

        // The points shown must change from 500 to 0 on resume alone, so the screen has to read
        // the user again when it resumes.
        UserManager.getInstance().getUser().integral = 0;
        launched.get(0).pause().resume();
        assertEquals("积分：0", ((TextView) main.findViewById(R.id.tv_integral)).getText().toString());

        UserManager.getInstance().setUserLogout();
        // The bus event alone must switch the open screen to the logged-out layout.
        BusProvider.getInstance().post(new OnLogoutSuccessEvent());
        assertTrue(main.findViewById(R.id.tv_login).isShown());
        assertFalse(main.findViewById(R.id.ll_user_info).isShown());
        // Once logged out, wallet and pay password lead to login, while collected merchants still
        // opens its own screen.
        clickAll(main, Arrays.asList(R.id.tv_my_wallet, R.id.tv_pay_password, R.id.tv_collected_merchant),
                Arrays.asList("userCenter.login.activity.LoginActivity", "userCenter.login.activity.LoginActivity", screens.get(4)));
    }

    /** Launches the splash screen with a fix in 北京 and a second one at once, then the one main screen it opens. */
    private void fixOnLaunch(Intent splashIntent) throws Exception {
        LocationManagerProxy proxy = LocationManagerProxy.getInstance(app);
        Address address = new Address(Locale.CHINA);
        address.setLocality("北京市");
        // The proxy's private geocoder is reached by reflection, so its lookups return this one
        // address.
        shadowOf((Geocoder) ReflectionHelpers.getField(proxy, "geocoder")).setFromLocation(Collections.singletonList(address));
        Activity splash = launch(splashIntent);
        fix(39.9, 116.4, 0);
        // A second fix, ten seconds later, must not bring a second main screen.
        fix(31.2, 121.5, 10);
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = started(splash, "MainActivity");
        assertTrue(splash.isFinishing());
        // The real sleep and the idle give background work from the second fix time to post before
        // the test checks that nothing more was started.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        launchMain(main);
    }

    private void fix(double latitude, double longitude, int secondsLater) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both the wall-clock stamp and the elapsed-realtime stamp move secondsLater ahead, so a
        // later fix is later on both clocks.
        location.setTime(System.currentTimeMillis() + secondsLater * 1000L);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + secondsLater * 1000000000L);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Launches the main screen and waits for its ad banner and merchant lists. */
    private Activity launchMain(Intent intent) throws Exception {
        Activity main = launch(intent);
        // The banner, the nearby list and the guess-like list fill in the background; waiting for
        // all three keeps later assertions from racing them.
        TestSupport.waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_ad)).getAdapter().getCount() == 2
                && ((ViewGroup) main.findViewById(R.id.ll_near_by)).getChildCount() > 0
                && ((ViewGroup) main.findViewById(R.id.ll_guess_like)).getChildCount() > 0);
        return main;
    }

    private void clickAll(Activity activity, List<Integer> ids, List<String> screens) {
        for (int i = 0; i < ids.size(); i++) {
            activity.findViewById(ids.get(i)).performClick();
            started(activity, screens.get(i));
        }
    }

    /** The next activity started from this one, checked to be the named screen (under ui). */
    private Intent started(Activity activity, String screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // screen in order; when nothing was started it returns null and getComponent throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenviren.cheyoufuwu.ui." + screen, intent.getComponent().getClassName());
        return intent;
    }

    /** The launcher intent, resolved from the manifest as Android does. */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }
}
