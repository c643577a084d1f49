/*
 * Tests ServiceDetailActivity for service 1011 against a per-test BackendServer, waiting in setUp
 * until the merchant name has loaded. The first test reads the price, address and distance fields,
 * then checks that the call and location rows start intents carrying the merchant's phone and id.
 * The second taps buy twice. As a guest, the confirmed dialog sends the user to LoginActivity.
 * After the seed user logs in, the confirmed dialog books the service, and the test checks the
 * screen built from the booking intent. The submit helper reads and confirms whichever dialog was
 * shown last.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import static com.zenviren.cheyoufuwu.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.cheyoufuwu.model.iinterface.IApporintment;
import com.zenviren.cheyoufuwu.ui.userCenter.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailActivityTest {

    private BackendServer server;
    private ServiceDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class).putExtra("service_id", 1011L);
        activity = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        // The load is asynchronous; every field the tests read is assumed filled once the shop
        // name has appeared.
        TestSupport.waitFor(() -> "京洁汽车美容(东城店)".equals(activity.tvShopName.getText().toString()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsPricesAndMerchantThenCallsAndLocatesIt() {
        // Prices are shown with a currency sign and one decimal, so a price of 28 reads as
        // "¥28.0".
        assertEquals("¥28.0", activity.tvCurrentServicePrice.getText().toString());
        assertEquals("¥35.0", activity.tvOldServicePrice.getText().toString());
        assertEquals("东直门南大街12号", activity.tvAddress.getText().toString());
        // The distance value is not fixed, so only its km suffix is checked, together with a
        // non-empty description.
        assertEquals(true, activity.tvDistince.getText().toString().endsWith("km") && activity.tvDesc.length() > 0);
        click(activity.rlCall);
        // The call row starts an intent whose data is tel: followed by the merchant's phone.
        assertEquals("tel:010-64001101", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity.llMerchantLocation);
        // The location row passes merchant id 101 as the long extra "merchant", the same key
        // MerchantDetailActivityTest uses to open that merchant.
        assertEquals(101, shadowOf(activity).getNextStartedActivity().getLongExtra("merchant", 0));
    }

    @Test
    public void guestIsAskedToLogInAndBookingShowsTheVolumeCode() throws Exception {
        // As a guest, the buy tap shows a dialog titled please_login_first; submit() confirms it,
        // which starts LoginActivity.
        click(activity.btnBuy);
        assertEquals(activity.getString(R.string.please_login_first), submit());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSupport.loginSeedUser();
        click(activity.btnBuy);
        assertEquals(activity.getString(R.string.appoint_service_right_now), submit());
        // The booking intent carries the appointment as a serializable extra under
        // AppointmentSuccessActivity.APPOINTMENT; the test reads it before building the success
        // screen from the same intent.
        Intent booked = TestSupport.nextStarted(activity);
        IApporintment appointment = (IApporintment) booked.getSerializableExtra(AppointmentSuccessActivity.APPOINTMENT);
        AppointmentSuccessActivity success = Robolectric.buildActivity(AppointmentSuccessActivity.class, booked).setup().get();
        assertEquals(true, appointment.getVolume_code().length() > 0);
        assertEquals("券码：" + appointment.getVolume_code(), success.quanCode.getText().toString());
        assertEquals("手机号：" + TestSupport.SEED_PHONE, success.tvPhone.getText().toString());
        // The QR code image is drawn as a bitmap 700 pixels wide.
        assertEquals(700, ((BitmapDrawable) success.ivQrCodeImg.getDrawable()).getBitmap().getWidth());
    }

    /** Confirms the dialog that shows and returns its title. */
    private static String submit() {
        // getLatestDialog returns the most recently shown dialog, so submit() must run right after
        // the click that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
        click(dialog.findViewById(R.id.tv_submit));
        return title;
    }
}
