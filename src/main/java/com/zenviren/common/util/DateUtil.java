/*
 * Renders millisecond timestamps as a date, or as a date and time, through one helper.
 */
package com.zenviren.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats timestamps in milliseconds, in the device's time zone.
 */
public final class DateUtil {

    public static String get_YYYY_MM_DD_Date(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String get_YYYY_MM_DD_HH_MM_SS_Date(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    private static String format(String pattern, long time) {
        // Each call makes a new formatter, so no instance is shared between threads; Locale.US
        // keeps the digits ASCII.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}
