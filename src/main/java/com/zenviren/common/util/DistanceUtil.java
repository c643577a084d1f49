package com.zenviren.common.util;

import java.util.Locale;

public final class DistanceUtil {

    /**
     * Metres as kilometres with two decimals, e.g. 1234 gives "1.23"; callers append "km".
     */
    public static String getDistance(float distance) {
        return String.format(Locale.US, "%.2f", distance / 1000);
    }
}
