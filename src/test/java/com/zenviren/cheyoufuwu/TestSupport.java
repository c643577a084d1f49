package com.zenviren.cheyoufuwu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.consts.ServerConst;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.share.ShareHelper;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.BackendServer;

/**
 * Shared by the screens' tests: the backend stand-in on 127.0.0.1, a bounded wait for background
 * work, and the stand-in's seed user.
 */
public final class TestSupport {

    public static final String SEED_PHONE = "13800138000";
    public static final String SEED_PASSWORD = "123456";

    private TestSupport() {
    }

    /**
     * Starts a fresh server stand-in on a free port, points the app at it and runs the start-up work
     * again, so that every operation talks to it. The caller stops it after the test.
     * Static state that outlives a Robolectric test is reset first: ButterKnife's click debouncing
     * is re-armed by a post to the previous test's main looper, and ToastUtil holds back a toast
     * shown within a second of the last one. ShareHelper is built anew, as a new process would.
     */
    public static BackendServer startServer() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        allowNextToast();
        ReflectionHelpers.setStaticField(ShareHelper.class, "ourInstance", null);
        BackendServer server = BackendServer.start(0);
        System.setProperty(ServerConst.SERVER_PROPERTY, server.getBaseUrl());
        CheYouApplication.getInstance().onCreate();
        return server;
    }

    /**
     * Lifts ToastUtil's one-second hold-back, so that the next toast shows.
     */
    public static void allowNextToast() {
        ReflectionHelpers.setStaticField(ToastUtil.class, "lastTimeShow", 0L);
    }

    /**
     * Clicks the view, then idles the main looper: a ButterKnife-bound view takes the next click
     * only once the post that re-enables clicks has run.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text the activity's TextView with this id shows.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper until the condition holds; background threads post their results to it.
     * Fails after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Waits for the next activity this one starts, and takes it.
     */
    public static Intent nextStarted(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Logs the seed user in through the app's own user operation and stores it, as LoginPresenter does.
     */
    public static void loginSeedUser() {
        ReturnMes<User> returnMes = AppServerFactory.getFactory().getUserOperation().login(SEED_PHONE, SEED_PASSWORD);
        UserManager.getInstance().setUser(returnMes.object.user);
    }
}
