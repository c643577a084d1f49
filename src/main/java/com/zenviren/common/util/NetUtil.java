/*
 * Reports whether ConnectivityManager shows an active network that is available.
 */
package com.zenviren.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络的相关功能的方法
 *
 */
public final class NetUtil
{

    /**
     * 判断网络是否可用
     *
     * @return 可用的状态true
     */
    public static boolean hasNetwork(Context context)
    {

        ConnectivityManager con = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing service and a missing or unavailable active network all give false instead of
        // throwing.
        if (con == null)
        {
            return false;
        }

        NetworkInfo workinfo = con.getActiveNetworkInfo();

        if (workinfo == null || !workinfo.isAvailable())
        {
            return false;
        }
        return true;

    }
}
