/*
 * Wraps android.util.Log behind a single LOG_LEVEL threshold: each method logs only when LOG_LEVEL
 * is strictly greater than its own level constant. With the default RELEASE_LEVEL of 0 nothing is
 * logged, and with DEBUG_LEVEL of 6 all five methods log.
 */
package com.zenviren.common.util;

import android.util.Log;

public class Logger
{

    public static final int ERROR = 1;
    public static final int WARN = 2;
    public static final int INFO = 3;
    public static final int DEBUG = 4;
    public static final int VERBOSE = 5;

    public static int DEBUG_LEVEL = 6;
    public static int RELEASE_LEVEL = 0;

    /**
     * This is a mutable static, so changing it at runtime affects every later call.
     */
    public static int LOG_LEVEL = RELEASE_LEVEL;



    public static void e(String tag, String msg)
    {
        if (LOG_LEVEL > Logger.ERROR)
        {
            Log.e(tag, msg);
        }
    }

    /**
     * 预警
     */
    public static void w(String tag, String msg)
    {
        if (LOG_LEVEL > Logger.WARN)
        {
            Log.w(tag, msg);
        }
    }

    /**
     * 提示
     */
    public static void i(String tag, String msg)
    {
        if (LOG_LEVEL > Logger.INFO)
        {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg)
    {

        if (LOG_LEVEL > Logger.DEBUG)
        {
            Log.d(tag, msg);
        }
    }

    public static void v(String tag, String msg)
    {
        // Verbose needs LOG_LEVEL of at least 6, so a level of 5 logs everything except this.
        if (LOG_LEVEL > Logger.VERBOSE)
        {
            Log.v(tag, msg);
        }
    }

}
