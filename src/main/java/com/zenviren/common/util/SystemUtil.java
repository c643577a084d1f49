package com.zenviren.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.WindowManager;

public final class SystemUtil {

    /**
     * No status bar; the app's theme already has no title.
     */
    public static void fullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The device model, sent as the OS request header.
     */
    public static String getMobleModel() {
        return Build.MODEL;
    }

    /**
     * The Android version name, sent as the OSVERSION request header.
     */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
