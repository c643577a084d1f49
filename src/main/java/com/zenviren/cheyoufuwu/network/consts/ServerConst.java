package com.zenviren.cheyoufuwu.network.consts;

public class ServerConst {

    public static final String API_KEY = "YOUR_API_KEY";

    public static final int JSON_DATA_ERRORCODE = 100001;
    public static final String JSON_DATA_ERROR = "数据解析错误";
    public static final int JSON_DATA_EMPTY_ERRORCODE = 100002;
    public static final String EMPTY_DATA_ERROR = "没有数据了";


    private static final String _BASE_URL = "www.app-server.example";
    private static final String BASE_URL = "http://203.0.113.58";
    public static final String BASE_USER_URL = "/index.php?s=/app/user";
    public static final String BASE_O2O_URL = "/index.php?s=/app/o2o";
    private static final String NEWS_H5WEB_URL = "http://203.0.113.58/index.php?s=news/index/index.html";
    private static final String MALL_H5WEB_URL = "http://203.0.113.58/index.php?s=/shop/index/shop.html";
    /**
     * System property naming another server, e.g. http://127.0.0.1:8080. When set, the base URL
     * and the news and mall pages go to that host instead of BASE_URL.
     */
    public static final String SERVER_PROPERTY = "cheyoufuwu.server";

    public static String getBaseUrl() {
        return onServer(BASE_URL);
    }

    public static String getO2OBaseUrl() {
        return BASE_O2O_URL;
    }

    public static String getUserBaseUrl() {
        return BASE_USER_URL;
    }

    public static String getNewsH5webUrl() {
        return onServer(NEWS_H5WEB_URL);
    }

    public static String getMallH5webUrl() {
        return onServer(MALL_H5WEB_URL);
    }

    /**
     * url (which starts with BASE_URL) with its host replaced by the SERVER_PROPERTY server, if set.
     */
    private static String onServer(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        return server + url.substring(BASE_URL.length());
    }
}
