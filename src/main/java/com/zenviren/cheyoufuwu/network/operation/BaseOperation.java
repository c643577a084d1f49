/*
 * Base class for the REST operation classes. Each instance owns one Retrofit adapter pointed at
 * the server base URL, and its interceptor adds identity and device headers to every request.
 * Subclasses create their interface proxy from getAdapter(). They then turn the server's result
 * objects into ReturnMes values with the helpers here, which set status to OK or ERROR and attach
 * an ErrorInfo.
 */
package com.zenviren.cheyoufuwu.network.operation;

import android.text.TextUtils;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.consts.ServerConst;
import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.cheyoufuwu.network.entity.BaseResultList;
import com.zenviren.cheyoufuwu.network.entity.Result;
import com.zenviren.cheyoufuwu.ui.common.model.ErrorInfo;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.common.util.Logger;
import com.zenviren.common.util.SystemUtil;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class BaseOperation {

    /**
     * Uses the runtime class, so a subclass such as ADOperation logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Runs for each request, so the headers show the logged-in user and session when the request
     * is sent, not when the adapter was built.
     */
    private RequestInterceptor requestInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            User.UserEntity user = UserManager.getInstance().getUser();
            if (user != null) {
                request.addHeader("UID", String.valueOf(user.userid));
                // The array must hold at least two entries; each one is sent as its own Cookie
                // header.
                String[] cookies = UserManager.getInstance().getUserCookie();
                if (cookies != null) {
                    request.addHeader("Cookie", UserManager.getInstance().getUserCookie()[0]);
                    request.addHeader("Cookie", UserManager.getInstance().getUserCookie()[1]);
                }

            }
            // The session cookie is added whether or not a user is logged in.
            String sid = UserManager.getInstance().getPHPSESSIONID();
            if (!TextUtils.isEmpty(sid)) {
                request.addHeader("Cookie", sid);
            }
            request.addHeader("OS", SystemUtil.getMobleModel());
            request.addHeader("OSVERSION", SystemUtil.getOSVersion());
            request.addHeader("APIKEY", ServerConst.API_KEY);
            // Always sent, with an empty value.
            request.addHeader("DRIVETOKEN", "");
            request.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            request.addHeader("Accept-Language", "zh-CN,zh;q=0.8");
            request.addHeader("Connection", "keep-alive");
            request.addHeader("Cache-Control", "max-age=0");
            // No Accept-Encoding: the HTTP client asks for gzip itself and then unpacks it. No
            // Content-Type: a form body sends its own.
        }
    };

    // BASIC keeps cookies and keys out of the log
    private final RestAdapter adapter = new RestAdapter.Builder().setEndpoint(ServerConst.getBaseUrl()).setRequestInterceptor(requestInterceptor).setLogLevel(RestAdapter.LogLevel.BASIC).setLog(new RestAdapter.Log() {
        @Override
        public void log(String s) {
            Logger.i(TAG, s);
        }
    }).build();

    protected RestAdapter getAdapter() {
        return adapter;
    }

    /**
     * A missing result counts as failure, the same as success == false.
     */
    protected boolean checkResult(Result result) {
        return null != result && result.success;
    }

    protected void getErrorReturnMes(ReturnMes returnMes, BaseResult result) {
        returnMes.status = "ERROR";
        returnMes.errorInfo = new ErrorInfo(result.errorCode, result.message);
    }

    protected void getErrorReturnMes(ReturnMes returnMes, BaseResultList resultList) {
        returnMes.status = "ERROR";
        returnMes.errorInfo = new ErrorInfo(resultList.errorCode, resultList.message);
    }

    protected void getJsonErrorReturnMes(ReturnMes returnMes) {
        returnMes.status = "ERROR";
        returnMes.errorInfo = new ErrorInfo(ServerConst.JSON_DATA_ERRORCODE, ServerConst.JSON_DATA_ERROR);
    }

    /**
     * Status stays OK so callers can treat an empty page as a normal end of data. The errorInfo
     * marks it as empty, and object is left unset.
     */
    protected void getEmptyDataErrorReturnMes(ReturnMes returnMes) {
        returnMes.status = "OK";
        returnMes.errorInfo = new ErrorInfo(ServerConst.JSON_DATA_EMPTY_ERRORCODE, ServerConst.EMPTY_DATA_ERROR);
    }

}
