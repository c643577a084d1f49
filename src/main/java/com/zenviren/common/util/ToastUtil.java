/*
 * Shows toasts with a one-second throttle shared by both methods.
 */
package com.zenviren.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static long lastTimeShow = 0;

    public static void showLongToast(Context appContext, String message) {
        long time = System.currentTimeMillis();
        if (time - lastTimeShow > 1000) {
            Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
        }
        // The timestamp is updated even when the toast is suppressed, so calls spaced less than a
        // second apart keep suppressing each other. With calls at 0, 0.8 and 1.6 seconds, only the
        // first one shows.
        lastTimeShow = time;
    }

    public static void showShortToast(Context appContext, String message) {
        long time = System.currentTimeMillis();
        if (time - lastTimeShow > 1000) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        }
        lastTimeShow = time;
    }
}
