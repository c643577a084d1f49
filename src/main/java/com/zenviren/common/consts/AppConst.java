/*
 * Shared constants; OK is the status string that server replies are compared against to tell
 * success from failure.
 */
package com.zenviren.common.consts;

public final class AppConst
{

    public static final String OK = "OK";
    public static final String ERROR = "ERROR";
    public static final String ERROR_MSG_DB_NO_DATA = "没有数据";
    public static final int ERROR_CODE_DB_NO_DATA = 100001;

    public static final String APP_SHARE_URL = "http://host.example/html/share.html";
}
