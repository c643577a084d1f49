/*
 * Exercises the login, SMS-code login, registration and password-reset activities against a
 * per-test BackendServer, checking toasts, UserManager state and the next started activity. Codes
 * are read back from the server through lastSmsCode, and helpers type into fields and click. A
 * click first clears earlier toasts, so a toast read right after a check comes from that click.
 * Several tests also confirm that passwords never appear in the request targets the server logged.
 * The last test destroys each screen while its request is in flight, then drains the main looper
 * so the late callbacks run against a destroyed activity.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.activity;

import static com.zenviren.cheyoufuwu.TestSupport.SEED_PASSWORD;
import static com.zenviren.cheyoufuwu.TestSupport.SEED_PHONE;
import static com.zenviren.cheyoufuwu.TestSupport.nextStarted;
import static com.zenviren.cheyoufuwu.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.cheyoufuwu.ui.MainActivity;
import com.zenviren.common.view.CommonSearchLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * This phone is used for sign-up, separate from the seed user's phone.
     */
    private static final String NEW_PHONE = "13912345678";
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
    public void passwordLoginKeepsUserAndAuthCookies() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        login(login, SEED_PHONE, SEED_PASSWORD);
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The seed user's id is 10001.
        assertEquals(10001, UserManager.getInstance().getUser().userid);
        // Retrofit runs on OkHttp, so the Set-Cookie headers are found by name.
        String[] cookie = UserManager.getInstance().getUserCookie();
        // The cookie array holds user_auth first and user_auth_sign second.
        assertTrue(cookie[0].startsWith("user_auth=") && cookie[1].startsWith("user_auth_sign="));
        // The password goes in the request body, out of the URL that logs and caches keep.
        assertFalse(server.requestTargets().toString().contains(SEED_PASSWORD));
    }

    @Test
    public void smsCodeLoginOpensMainScreen() throws Exception {
        VerifyLoginActivity verify = launch(VerifyLoginActivity.class, null);
        sendCode(verify, SEED_PHONE);
        // The typed code is exactly the one the server last issued to this phone.
        type(verify, R.id.et_input_verification_code, server.lastSmsCode(SEED_PHONE));
        click(verify, R.id.bt_verify_and_login);
        assertEquals(MainActivity.class.getName(), nextStarted(verify).getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SEED_PHONE, UserManager.getInstance().getUser().phoneNumber);
        assertTrue(UserManager.getInstance().getUserCookie()[0].startsWith("user_auth="));
    }

    @Test
    public void registrationLeavesNewUserLoggedIn() throws Exception {
        RegisteActivity registe = launch(RegisteActivity.class, null);
        // An empty suffix leaves the server's code unchanged, so the check passes.
        enterCode(registe, NEW_PHONE, "");
        // The session is stored together with its cookie name, as "PHPSESSID=..." followed by the
        // value.
        assertTrue(UserManager.getInstance().getPHPSESSIONID().startsWith("PHPSESSID="));
        // Only the server knows the code it sent; the app keeps the session alone.
        assertFalse(UserManager.getInstance().getPHPSESSIONID().contains(server.lastSmsCode(NEW_PHONE)));
        Intent detailIntent = nextStarted(registe);
        assertEquals(NEW_PHONE, detailIntent.getStringExtra("phone"));

        RegisteDetailActivity detail = launch(RegisteDetailActivity.class, detailIntent);
        type(detail, R.id.et_nick_name, "新车友");
        // Both password fields get the same value, so the match check passes.
        typePasswords(detail, "abc_123", "abc_123");
        click(detail, R.id.bt_registe);
        assertEquals(MainActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_PHONE, UserManager.getInstance().getUser().phoneNumber);
        assertEquals("新车友", UserManager.getInstance().getUser().nickname);
        assertFalse(server.requestTargets().toString().contains("abc_123"));
    }

    @Test
    public void passwordResetThenLoginWithNewPassword() throws Exception {
        RetrievePswActivity retrieve = launch(RetrievePswActivity.class, null);
        // The code sent for a reset is verified through the register call; the server
        // takes the phone's latest code whatever it was sent for.
        enterCode(retrieve, SEED_PHONE, "");
        // ResetPSWActivity is built from the intent the retrieve screen started after the code
        // check.
        ResetPSWActivity reset = launch(ResetPSWActivity.class, nextStarted(retrieve));
        typePasswords(reset, "new_pw1", "new_pw1");
        click(reset, R.id.bt_finish_button);
        // A successful reset starts LoginActivity, and that intent is used to build the login
        // screen for the rest of the test.
        LoginActivity login = launch(LoginActivity.class, nextStarted(reset));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // The old password is now refused. The reply is asynchronous, hence the wait on its toast.
        login(login, SEED_PHONE, SEED_PASSWORD);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(login, SEED_PHONE, "new_pw1");
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(server.requestTargets().toString().contains("new_pw1"));
    }

    @Test
    public void badPhoneWrongCodeAndDifferentPasswordsAreRefused() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        // The empty-phone toast is checked without waiting, so the check runs locally and
        // synchronously on the click.
        login(login, "", SEED_PASSWORD);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // This number fails the app's local format check, again with no wait.
        login(login, "15412345678", SEED_PASSWORD);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        RegisteActivity registe = launch(RegisteActivity.class, null);
        // A suffix of "0" appends a digit, so the entered code no longer matches and the server
        // refuses it.
        enterCode(registe, NEW_PHONE, "0");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no next screen is started.
        assertNull(shadowOf(registe).getNextStartedActivity());

        RegisteDetailActivity detail = launch(RegisteDetailActivity.class,
                new Intent().putExtra("phone", NEW_PHONE));
        type(detail, R.id.et_nick_name, "新车友");
        // The two passwords differ in their last character, and the mismatch is caught locally
        // before any request.
        typePasswords(detail, "abc_123", "abc_124");
        click(detail, R.id.bt_registe);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(!UserManager.getInstance().isLogin());
    }

    @Test
    public void leavingAScreenWhileItsRequestRunsTouchesNoView() throws Exception {
        ActivityController<RegisteActivity> registe = Robolectric.buildActivity(RegisteActivity.class).setup();
        enterCode(registe.get(), NEW_PHONE, "");
        leave(registe);
        ActivityController<RetrievePswActivity> retrieve = Robolectric.buildActivity(RetrievePswActivity.class).setup();
        enterCode(retrieve.get(), SEED_PHONE, "");
        leave(retrieve);
        ActivityController<ResetPSWActivity> reset = Robolectric.buildActivity(ResetPSWActivity.class,
                new Intent().putExtra(ResetPSWActivity.PHONE, SEED_PHONE)).setup();
        typePasswords(reset.get(), "new_pw1", "new_pw1");
        click(reset.get(), R.id.bt_finish_button);
        leave(reset);
        // The reset reply arrives only after the screen is destroyed, so no LoginActivity is
        // started.
        assertNull(shadowOf(reset.get()).getNextStartedActivity());

        ActivityController<VerifyLoginActivity> verify = Robolectric.buildActivity(VerifyLoginActivity.class).setup();
        sendCode(verify.get(), SEED_PHONE);
        type(verify.get(), R.id.et_input_verification_code, server.lastSmsCode(SEED_PHONE));
        click(verify.get(), R.id.bt_verify_and_login);
        leave(verify);

        ActivityController<RegisteDetailActivity> detail = Robolectric.buildActivity(RegisteDetailActivity.class,
                new Intent().putExtra("phone", NEW_PHONE)).setup();
        type(detail.get(), R.id.et_nick_name, "新车友");
        typePasswords(detail.get(), "abc_123", "abc_123");
        click(detail.get(), R.id.bt_registe);
        leave(detail);
    }

    /** Destroys the screen, then lets the reply from the local server reach the main looper. */
    private static void leave(ActivityController<?> screen) throws Exception {
        // The screen is stepped down through destroy first. The one-second sleep gives the local
        // server time to answer, and idle() then runs the queued callbacks against the destroyed
        // activity.
        screen.pause().stop().destroy();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The text is appended to whatever each field already holds, not set.
     */
    private static void typePasswords(Activity activity, String password, String repeat) {
        ((CommonSearchLayout) activity.findViewById(R.id.input_psw)).getText().append(password);
        ((CommonSearchLayout) activity.findViewById(R.id.submit_psw)).getText().append(repeat);
    }

    /** Clears the toasts and ToastUtil's one-second hold-back, so the click's own toast shows. */
    private static void click(Activity activity, int id) {
        // Because the toasts are reset first, reading the latest toast right after a click that
        // shows none returns null.
        TestSupport.allowNextToast();
        ShadowToast.reset();
        activity.findViewById(id).performClick();
    }

    private static void login(LoginActivity login, String phone, String password) {
        type(login, R.id.et_user_phone_number, phone);
        type(login, R.id.et_user_password, password);
        click(login, R.id.bt_login);
    }

    private static void sendCode(Activity activity, String phone) throws Exception {
        type(activity, R.id.et_user_phone_number, phone);
        click(activity, R.id.tv_send_verification_code);
        // The wait ensures the server has issued the code before any caller reads it with
        // lastSmsCode.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sends a code to the phone, types it with the suffix and taps the top bar's "next". */
    private void enterCode(Activity activity, String phone, String suffix) throws Exception {
        sendCode(activity, phone);
        // The suffix is appended to the real code; "" keeps it valid, and any other text makes it
        // wrong.
        type(activity, R.id.et_input_verification_code, server.lastSmsCode(phone) + suffix);
        click(activity, R.id.top_bar_right);
    }
}
