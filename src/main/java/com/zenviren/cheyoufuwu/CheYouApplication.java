/*
 * Runs the app's start-up on the application object: it publishes itself as the static instance,
 * then opens the database and restores the stored user, then starts the map manager, sets up
 * sharing and installs one operation object per server area into AppServerFactory.
 */
package com.zenviren.cheyoufuwu;

import android.app.Application;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.operation.ADOperation;
import com.zenviren.cheyoufuwu.network.operation.CarBusinessOperation;
import com.zenviren.cheyoufuwu.network.operation.FileOperation;
import com.zenviren.cheyoufuwu.network.operation.IntegralExchangeOperation;
import com.zenviren.cheyoufuwu.network.operation.MessageOperation;
import com.zenviren.cheyoufuwu.network.operation.UserOperation;
import com.zenviren.common.consts.AppConst;
import com.zenviren.map.MapManager;
import com.zenviren.share.ShareHelper;

/**
 * Does the start-up work: the database, the stored user, the map, sharing and the server operations.
 */
public class CheYouApplication extends Application {

    private static CheYouApplication instance;

    public static CheYouApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, because SettingFactory reaches its preferences through
        // getInstance and would get null before this line.
        instance = this;
        // The database opens first, because UserManager reads the stored user from it.
        DatabaseManager.getInstance().init(this);
        UserManager.getInstance().init();
        MapManager.getManager().init();
        // The WeChat and QQ ids and secrets and the share text come from string resources, and the
        // share link from AppConst.
        new ShareHelper.Builder()
                .initWX(getString(R.string.wx_app_id), getString(R.string.wx_app_secret))
                .initQQ(getString(R.string.qq_app_id), getString(R.string.qq_app_key))
                .initTargetUrl(AppConst.APP_SHARE_URL)
                .initShareContent(getString(R.string.share_content))
                .build();
        // Each setter gets a fresh operation object, one per server area.
        AppServerFactory factory = AppServerFactory.getFactory();
        factory.setCarBusinessOperation(new CarBusinessOperation());
        factory.setUserOperation(new UserOperation());
        factory.setAdOperation(new ADOperation());
        factory.setIntegralExchangeOperation(new IntegralExchangeOperation());
        factory.setMessageOpersion(new MessageOperation());
        factory.setFileOperation(new FileOperation());
    }
}
