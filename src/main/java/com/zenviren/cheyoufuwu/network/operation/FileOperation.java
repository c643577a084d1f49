/*
 * Uploads an image to the server through Retrofit as a file part. It does not extend BaseOperation
 * and builds its own adapter. Its lighter interceptor sends the user's identity and session
 * cookies but none of the device or API-key headers.
 */
package com.zenviren.cheyoufuwu.network.operation;

import android.text.TextUtils;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.network.consts.ServerConst;
import com.zenviren.cheyoufuwu.network.entity.PhotoResult;
import com.zenviren.cheyoufuwu.network.iOperation.IFileOperation;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.common.util.Logger;

import java.io.File;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.mime.TypedFile;

/**
 * 上传文件
 */
public class FileOperation {

    /**
     * Static, so log lines use this class's name.
     */
    private static final String TAG = FileOperation.class.getSimpleName();

    /**
     * Adds only identity headers: UID and cookies. Unlike BaseOperation, it sends no device
     * headers. The same two-cookie rule applies.
     */
    private RequestInterceptor requestInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            User.UserEntity user = UserManager.getInstance().getUser();
            if (user != null) {
                request.addHeader("UID", String.valueOf(user.userid));
                String[] cookies = UserManager.getInstance().getUserCookie();
                if (cookies != null) {
                    request.addHeader("Cookie", UserManager.getInstance().getUserCookie()[0]);
                    request.addHeader("Cookie", UserManager.getInstance().getUserCookie()[1]);
                }

            }
            String sid = UserManager.getInstance().getPHPSESSIONID();
            if (!TextUtils.isEmpty(sid)) {
                request.addHeader("Cookie", sid);
            }
        }
    };

    /**
     * A new RestAdapter and proxy are built on every call. The interceptor and log tag are shared
     * across them, and the endpoint is read again each time.
     */
    private IFileOperation getOperation() {
        // BASIC keeps cookies out of the log
        RestAdapter adapter = new RestAdapter.Builder().setRequestInterceptor(requestInterceptor).setEndpoint(ServerConst.getBaseUrl()).setLogLevel(RestAdapter.LogLevel.BASIC).setLog(new RestAdapter.Log() {
            @Override
            public void log(String s) {
                Logger.i(TAG, s);
            }
        }).build();
        return adapter.create(IFileOperation.class);
    }


    public void uploadImage(String mimeType, File image, BaseCallBack<PhotoResult> callBack) {
        // The caller's MIME type becomes the content type of the uploaded part. The file is read
        // from disk when the request body is written, not here.
        TypedFile file = new TypedFile(mimeType, image);

        getOperation().uplaodImage(file, callBack);
    }


}
