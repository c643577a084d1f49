/*
 * Opens the user-centre activities with the seed user logged in against a per-test BackendServer.
 * Each screen is opened through open(), which records its controller so tearDown can destroy it.
 * Some tests first change server or local state through the app's own operations and tasks: they
 * book a service, exchange integral, cache merchants and mark favourites, post a bus event, then
 * check what the list pages draw. The helpers list() and shown() reach the inner ListView of a
 * page and flatten a view tree's visible text into one newline-separated string, which the
 * assertions match against.
 */
package com.zenviren.cheyoufuwu.ui.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.iinterface.IApporintment;
import com.zenviren.cheyoufuwu.model.iinterface.ICouponVolume;
import com.zenviren.cheyoufuwu.model.imp.CouponVolume;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.entity.MerchantCollectInfo;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.mall.activity.MerchantDetailActivity;
import com.zenviren.cheyoufuwu.ui.mall.task.CollectMerchantTask;
import com.zenviren.cheyoufuwu.ui.userCenter.activity.CollectedArticleActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.activity.CollectedMerchantActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.activity.CollectedVolumeActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.activity.ComsumptVolumeDetailActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.activity.MyOrderActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.activity.MyPackageActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.activity.MyVolumeActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.activity.MyWalletActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.activity.ShareActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.customview.ComsumptTypePagerView;
import com.zenviren.cheyoufuwu.ui.userCenter.customview.UserTypeItem;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnCouponVolumeListDataChangeEvent;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.DateUtil;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.BackendServer;

/**
 * The user-centre screens for the seed user, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreScreensTest {

    private BackendServer server;
    /**
     * Every controller created by open() is added here, in opening order, and tearDown destroys
     * each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // The seed user is logged in before each test, because every screen here reads that user's
        // data.
        TestSupport.loginSeedUser();
    }

    @After
    public void tearDown() {
        // Destroying the screens takes their adapters and presenters off the shared bus.
        for (ActivityController<?> screen : screens) {
            // The lifecycle is stepped down in order, pause, stop, destroy, for each recorded
            // screen before the server stops.
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void ordersAreListedPerTab() throws Exception {
        // The booking runs first, so the orders list holds the new unconsumed order alongside the
        // seed user's consumed one.
        book();
        MyOrderActivity activity = open(MyOrderActivity.class, null);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_order_type_pager);
        // The seed user's consumed order and the new one, each with its state.
        ListView all = list(pager.getChildAt(0));
        // The expected count is 2: one consumed seed order plus the order just booked. The tab
        // filters then split these as 1 and 1.
        TestSupport.waitFor(() -> all.getAdapter().getCount() == 2);
        assertTrue(shown(all).contains("已消费") && shown(all).contains("未消费"));

        // Clicking the radio button switches the pager, and the consumed page then loads its own
        // list, which is why the test waits on it separately.
        activity.findViewById(R.id.rb_comsumpted).performClick();
        ListView consumed = list(pager.getChildAt(1));
        TestSupport.waitFor(() -> consumed.getAdapter().getCount() == 1);
        assertTrue(shown(consumed).contains("已消费"));
        assertFalse(shown(consumed).contains("未消费"));

        activity.findViewById(R.id.rb_not_comsumpted).performClick();
        ListView notConsumed = list(pager.getChildAt(2));
        TestSupport.waitFor(() -> notConsumed.getAdapter().getCount() == 1);
        assertTrue(shown(notConsumed).contains("未消费"));
    }

    @Test
    public void volumeOpensItsDetailWithQrCode() throws Exception {
        IApporintment booking = book();
        MyVolumeActivity activity = open(MyVolumeActivity.class, null);
        ComsumptTypePagerView page = (ComsumptTypePagerView) ((ViewPager) activity.findViewById(R.id.vp_volume_type_pager)).getChildAt(0);
        ListView volumes = list(page);
        TestSupport.waitFor(() -> volumes.getAdapter().getCount() == 1);
        assertTrue(shown(volumes).contains("标准洗车"));

        // A pull-up past the last volume keeps the row and no empty panel covers it.
        page.onPullUpToRefresh(null);
        TestSupport.waitFor(() -> activity.getString(R.string.no_more_date).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.ll_empty_layout).getVisibility());
        assertEquals(1, volumes.getAdapter().getCount());

        // Positions passed to performItemClick count header views, so the first data row sits at
        // getHeaderViewsCount() both as a child and as a position.
        volumes.performItemClick(volumes.getChildAt(volumes.getHeaderViewsCount()), volumes.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        ComsumptVolumeDetailActivity detailActivity = open(ComsumptVolumeDetailActivity.class, detail);
        TextView code = (TextView) detailActivity.findViewById(R.id.tv_volume_code);
        TestSupport.waitFor(() -> code.getText().length() > 0);
        assertEquals("券码：" + booking.getVolume_code(), code.getText().toString());
        assertNotNull(((ImageView) detailActivity.findViewById(R.id.iv_qr_code_image)).getDrawable());
    }

    @Test
    public void couponOfTheExchangePageIsDrawnWithItsName() {
        MyVolumeActivity activity = open(MyVolumeActivity.class, null);
        ListView coupons = list(((ViewPager) activity.findViewById(R.id.vp_volume_type_pager)).getChildAt(1));
        // Gson builds a CouponVolume from JSON holding only a name and a voucher count; every
        // other field keeps its default.
        ICouponVolume coupon = new Gson().fromJson("{\"couponName\":\"洗车抵用券\",\"voucherCount\":50}", CouponVolume.class);
        // Posting the change event on the shared bus feeds the coupon page without the server.
        // idle() then runs the main-looper work the event queues, so the list is redrawn before
        // shown() reads it.
        BusProvider.getInstance().post(new OnCouponVolumeListDataChangeEvent(true, Collections.singletonList(coupon)));
        shadowOf(Looper.getMainLooper()).idle();
        // shown() ends each TextView's text with a newline, so "name\n" matches a view whose whole
        // text is the coupon name.
        assertTrue(shown(coupons).contains("洗车抵用券\n"));
    }

    @Test
    public void userTypeRowShowsItsStateAfterBeingReattached() {
        // ShareActivity serves only as a host, giving a real content root and context for the row.
        ViewGroup root = (ViewGroup) open(ShareActivity.class, null).findViewById(android.R.id.content);
        UserTypeItem row = new UserTypeItem(root.getContext());
        root.addView(row);
        // The row is attached, detached and attached again before its state is set, so the test
        // shows that setIsOrdered still updates the view after a reattach.
        root.removeView(row);
        root.addView(row);
        row.setIsOrdered(true);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_ordered).getVisibility());
    }

    @Test
    public void walletShowsIntegralAndGoldOperationsOfAnExchange() throws Exception {
        // The exchange of 5 goes straight through AppServerFactory, not through a screen; the
        // server answers with status "OK".
        assertEquals("OK", AppServerFactory.getFactory().getIntegralExchangeOperation().exchangeIntegral(5).status);
        // Read back as IntegralExchangeActivity does after an exchange.
        User.UserEntity user = UserManager.getInstance().getUser();
        // The user is fetched again with its id and session and stored in UserManager, so the
        // wallet opens with the post-exchange balances.
        UserManager.getInstance().setUser(AppServerFactory.getFactory().getUserOperation().getUserDetail(user.userid, user.sessionID).object.user);
        MyWalletActivity activity = open(MyWalletActivity.class, null);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_wallet_pager);
        ListView integral = list(pager.getChildAt(0));
        ListView gold = list(pager.getChildAt(1));
        TestSupport.waitFor(() -> shown(integral).contains("兑换金币\n") && shown(gold).contains("积分兑换\n"));
        // Exchanging 5 gold shows as -50 in the integral list and +5 in the gold list; with these
        // numbers 10 integral buy 1 gold.
        assertTrue(shown(integral).contains("-50") && shown(gold).contains("+5"));
        // The gold page's count field shows the 5 gold just gained.
        assertEquals("5", ((TextView) pager.getChildAt(1).findViewById(R.id.tv_count)).getText().toString());
        // The gold list pages on a pull-up like the integral list; the operation name stands at the left.
        assertTrue(ReflectionHelpers.getField(pager.getChildAt(1).findViewById(R.id.lv_list), "mPullLoadEnabled"));
        View row = gold.getChildAt(gold.getHeaderViewsCount());
        // The operation text's left edge equals the row's left padding, so the text sits at the
        // row's start.
        assertEquals(row.getPaddingLeft(), row.findViewById(R.id.tv_opertiaon_detail).getLeft());
    }

    @Test
    public void packagesAreListed() throws Exception {
        MyPackageActivity activity = open(MyPackageActivity.class, null);
        ListView packages = list(activity.findViewById(R.id.lv_package_list));
        // The seed user has three packages. The joined string checks one row's name, code and two
        // rule lines in that order.
        TestSupport.waitFor(() -> packages.getAdapter().getCount() == 3);
        assertTrue(shown(packages).contains("洗车月卡\nP001\n限北京地区合作洗车商家使用\n每日限用一次"));
    }

    @Test
    public void merchantsMarkedFavouriteAreCollectedAndOpenTheirDetail() throws Exception {
        // None marked yet: the empty state.
        CollectedMerchantActivity empty = open(CollectedMerchantActivity.class, null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_empty_layout).getVisibility());

        // Cached as MerchantPresenter caches a merchant's detail, then marked through the app's task.
        for (long id : new long[] {101, 102}) {
            // Merchants 101 and 102 are fetched and stored locally first, so the collected list
            // has merchant rows to show once they are marked.
            DatabaseManager.getInstance().getDb().saveOrUpdate(
                    AppServerFactory.getFactory().getCarBusinessOperation().getMerchantDetail(id).object);
        }
        // The marks are applied in order: 101 on, 102 on, then 102 off. This leaves only 101
        // collected, so the count below is 1.
        collect(101, true);
        collect(102, true);
        collect(102, false);

        CollectedMerchantActivity activity = open(CollectedMerchantActivity.class, null);
        ListView merchants = (ListView) activity.findViewById(R.id.lv_collected_merchant_list);
        // The collected list fills through main-looper work, which idle() runs before the adapter
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, merchants.getAdapter().getCount());
        assertTrue(shown(merchants).contains("京洁汽车美容(东城店)"));

        // The row's own click, not an item click, starts MerchantDetailActivity with 101 in the
        // "merchant" extra.
        merchants.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(101, intent.getLongExtra("merchant", 0));
    }

    @Test
    public void collectedArticlesShowTheSampleListWithTheirDate() throws Exception {
        CollectedArticleActivity activity = open(CollectedArticleActivity.class, null);
        ListView articles = list(activity.findViewById(R.id.lv_collected_article_list));
        shadowOf(Looper.getMainLooper()).idle();
        // The article page shows six sample articles, each dated with today's date as formatted by
        // DateUtil.
        assertEquals(6, articles.getAdapter().getCount());
        assertTrue(shown(articles).contains("保养知识\n" + DateUtil.get_YYYY_MM_DD_Date(System.currentTimeMillis()) + "\n"));
    }

    @Test
    public void collectedVolumesShowNone() {
        CollectedVolumeActivity activity = open(CollectedVolumeActivity.class, null);
        // The collected-volume list has no entries, so its adapter count is 0.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_collected_volume_list)).getAdapter().getCount());
    }

    @Test
    public void shareReachesThePlatformsIntent() throws Exception {
        ShareActivity activity = open(ShareActivity.class, null);
        // The share button opens a dialog of platform choices; the same dialog stays open for both
        // taps below.
        TestSupport.click(activity.findViewById(R.id.bt_share_button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        TestSupport.click(dialog.findViewById(R.id.tv_sms));
        // The SMS choice starts ACTION_SENDTO with the share_content string in the "sms_body"
        // extra.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(activity.getString(R.string.share_content), sms.getStringExtra("sms_body"));

        TestSupport.click(dialog.findViewById(R.id.tv_qzone));
        // The Qzone choice starts ACTION_SEND, and its EXTRA_TEXT ends with a newline followed by
        // the share page address.
        Intent qzone = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, qzone.getAction());
        assertTrue(qzone.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttp://share.example/html/app/share.html"));
    }

    /** A booking through the app's own operation makes an order and a volume. */
    private IApporintment book() {
        // Service id 1011 is the one ServiceDetailActivityTest books, and the returned appointment
        // carries the volume code that the detail screen shows.
        return AppServerFactory.getFactory().getCarBusinessOperation().appointment(1011).object;
    }

    private void collect(long merchantId, boolean collect) throws Exception {
        // A one-element array holds the result because the callback can only capture effectively
        // final values. -1 means no reply yet; 1 and 0 mean collected and not collected.
        final int[] collected = {-1};
        new CollectMerchantTask(CheYouApplication.getInstance(), merchantId, collect, new UITaskCallBack<ReturnMes<MerchantCollectInfo>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(ReturnMes<MerchantCollectInfo> result) {
                collected[0] = result.object.isCollected;
            }

            @Override
            public void onExecuteError(String errorMes) {
            }
        }).excuteProxy((Void[]) null);
        // The wait ends only when the server reports the requested state (1 for collect, 0 for
        // removal). A failed task never sets the value, so the wait does not succeed.
        TestSupport.waitFor(() -> collected[0] == (collect ? 1 : 0));
    }

    /**
     * setup() drives the activity to resume. The controller is recorded so tearDown can destroy
     * the screen even if the test fails.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The inner list of a page or of a pull-to-refresh list. */
    private static ListView list(View view) {
        // If the view is neither a PullToRefreshListView nor holds one under lv_list, the cast
        // throws.
        View list = view instanceof PullToRefreshListView ? view : view.findViewById(R.id.lv_list);
        return ((PullToRefreshListView) list).getRefreshableView();
    }

    /** Every text the view's rows show, one a line. */
    private static String shown(View view) {
        // A TextView adds its text plus a newline whatever its own visibility. A group adds its
        // children's text, but only when the group itself is VISIBLE. For example, a row holding
        // texts A and B yields "A\nB\n".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
