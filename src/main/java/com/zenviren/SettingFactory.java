/*
 * Keeps the app's settings in one private SharedPreferences file, with each getter reading its key
 * against a fixed default and each setter writing through an editor and apply(). The singleton
 * holds no preferences object of its own: every call fetches it through
 * CheYouApplication.getInstance(), so the application's onCreate must have run first. The two
 * coordinates go through a single editor, so latitude and longitude are applied together.
 */
package com.zenviren;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenviren.cheyoufuwu.CheYouApplication;

/**
 * App settings kept in SharedPreferences, so they survive restarts and can be read from any
 * thread.
 */
public class SettingFactory {

    private static final String PREFERENCES_NAME = "settings";
    private static final String KEY_FIRST_TIME_OPEN_APP = "isFirstTimeOpenApp";
    private static final String KEY_CURRENT_CITY = "currentCity";
    private static final String KEY_CURRENT_CITY_ID = "currentCityId";
    private static final String KEY_CURRENT_LATITUDE = "currentLatitude";
    private static final String KEY_CURRENT_LONGITUDE = "currentLongitude";

    /**
     * Created on the first getInstance call, under the class lock taken by the synchronized
     * method.
     */
    private static SettingFactory factory;

    private SettingFactory() {
    }

    public static synchronized SettingFactory getInstance() {
        if (factory == null) {
            factory = new SettingFactory();
        }
        return factory;
    }

    /**
     * True until the guide has been shown.
     */
    public boolean getIsFirstTimeOpenApp() {
        // A key that has never been written reads as true.
        return getPreferences().getBoolean(KEY_FIRST_TIME_OPEN_APP, true);
    }

    public void setIsFirstTimeOpenApp(boolean isFirstTime) {
        getPreferences().edit().putBoolean(KEY_FIRST_TIME_OPEN_APP, isFirstTime).apply();
    }

    public String getCurrentCity() {
        // Null until a city has been stored, for example by a pick in ChooseCityActivity.
        return getPreferences().getString(KEY_CURRENT_CITY, null);
    }

    public void setCurrentCity(String city) {
        getPreferences().edit().putString(KEY_CURRENT_CITY, city).apply();
    }

    public long getCurrentCityId() {
        // Returns 0 when no id has been stored.
        return getPreferences().getLong(KEY_CURRENT_CITY_ID, 0);
    }

    /**
     * ChooseCityActivity passes City's int id, which widens to long here.
     */
    public void setCurrentCityID(long cityId) {
        getPreferences().edit().putLong(KEY_CURRENT_CITY_ID, cityId).apply();
    }

    /**
     * Both coordinates are stored as the bits of the double, so they read back unchanged.
     */
    public void setCurrentLocation(double latitude, double longitude) {
        getPreferences().edit()
                .putLong(KEY_CURRENT_LATITUDE, Double.doubleToRawLongBits(latitude))
                .putLong(KEY_CURRENT_LONGITUDE, Double.doubleToRawLongBits(longitude))
                .apply();
    }

    public double getCurrentLatitude() {
        // With nothing stored, the default long 0 converts to the bit pattern of +0.0, so an unset
        // location reads as 0.0, 0.0.
        return Double.longBitsToDouble(getPreferences().getLong(KEY_CURRENT_LATITUDE, 0));
    }

    public double getCurrentLongitude() {
        return Double.longBitsToDouble(getPreferences().getLong(KEY_CURRENT_LONGITUDE, 0));
    }

    private SharedPreferences getPreferences() {
        // MODE_PRIVATE keeps the file to this app; the call depends on the application instance
        // having been published in onCreate.
        return CheYouApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
