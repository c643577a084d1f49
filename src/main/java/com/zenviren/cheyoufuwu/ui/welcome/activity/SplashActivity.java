/*
 * Decides where the app starts. On first launch it hands off to the guide screen; otherwise it
 * asks the map for the device's location. A location fix is saved to settings and the city name is
 * looked up with ChooseCityTask. A successful task goes to the main screen, storing the first
 * matching city's id when the reply is OK and non-empty. A task error or a location failure sends
 * the user to pick a city by hand. Each of these paths ends with finish, so the splash screen does
 * not stay on the back stack.
 */
package com.zenviren.cheyoufuwu.ui.welcome.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenviren.SettingFactory;
import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.ICity;
import com.zenviren.cheyoufuwu.ui.MainActivity;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.homePage.activity.ChooseCityActivity;
import com.zenviren.cheyoufuwu.ui.homePage.task.ChooseCityTask;
import com.zenviren.common.util.SystemUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.map.MapManager;
import com.zenviren.map.iinterface.IMap;

import java.util.List;

public class SplashActivity extends BaseActivity implements IMap.LocationStateListener {


    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initWindow() {
        SystemUtil.fullScreen(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {
        // The guide screen clears this flag when it exits, so this branch is taken on every resume
        // until the guide has been swiped through.
        boolean isFirstTime = SettingFactory.getInstance().getIsFirstTimeOpenApp();
        if (isFirstTime) {
            Intent intent = new Intent(this, FirstLuanchNavigationActivity.class);
            startActivity(intent);
            finish();
        } else {
            // This activity is passed as the listener, so the result arrives in onLocationed or
            // onLocationFail.
            MapManager.getManager().getMap(this).location(this);
        }


    }


    @Override
    protected void destory() {

    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }

    @Override
    public void onLocationed(String city, double latitude, double longitude) {
        // One fix is enough: later fixes would start more lookups and open more screens.
        MapManager.getManager().getMap(getApplicationContext()).stopLocation();
        SettingFactory.getInstance().setCurrentCity(city);
        SettingFactory.getInstance().setCurrentLocation(latitude, longitude);
        // The task is given the application instance, not this activity, as its context.
        ChooseCityTask task = new ChooseCityTask(CheYouApplication.getInstance(), city, new UITaskCallBack<ReturnMes<List<ICity>>>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ReturnMes<List<ICity>> returnMes) {
                // A non-OK status or an empty list still goes to the main screen; only the stored
                // city id is left unchanged.
                if ("OK".equals(returnMes.status)) {
                    List<ICity> cities = returnMes.object;
                    if (cities != null && !cities.isEmpty()) {
                        // Only the first match is used; any further cities in the reply are
                        // ignored.
                        long cityid = returnMes.object.get(0).getCityId();
                        SettingFactory.getInstance().setCurrentCityID(cityid);
                    }

                }
                goToMainActivity();
                finish();
            }

            @Override
            public void onExecuteError(String errorMsg) {
                goToChooseCityActivity();
                finish();
            }
        });
        // The task is started with no parameters, and its callbacks then choose the next screen.
        task.excuteProxy((Void[]) null);
    }

    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void goToChooseCityActivity() {
        Intent intent = new Intent(this, ChooseCityActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLocationFail() {
        // A location failure skips the city lookup and goes straight to choosing a city by hand.
        // The toast is skipped if a ToastUtil toast was requested less than a second earlier.
        ToastUtil.showLongToast(this, getString(R.string.location_fail));
        Intent intent = new Intent(this, ChooseCityActivity.class);
        startActivity(intent);
        MapManager.getManager().getMap(this).stopLocation();
        finish();
    }
}
