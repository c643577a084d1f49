package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/*
 * Stand-in for the map SDK's location client (com.amap.api.location.LocationManagerProxy), written
 * from this project's callers. No location device is rebuilt: a request is handed on to Android's
 * own LocationManager (it asks the network provider, the project's "lbs" mode; setGpsEnable(true)
 * then adds the GPS provider), and the city name of each fix comes from Android's Geocoder (the
 * first address's locality, else its admin area, else ""). Every callback arrives on the main
 * thread. A request that has had no fix NO_FIX_TIMEOUT_MS after it was made is answered once with
 * error code ERROR_NO_FIX; fixes that come later are still delivered.
 */
public class LocationManagerProxy {

    /** How long a request waits for its first fix before it reports ERROR_NO_FIX. */
    public static final long NO_FIX_TIMEOUT_MS = 5000L;
    private static final int ERROR_NO_FIX = 1;

    private static LocationManagerProxy instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ProviderListener lbsListener = new ProviderListener();
    private final ProviderListener gpsListener = new ProviderListener();
    private final Runnable noFix = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(LocationManager.NETWORK_PROVIDER, ERROR_NO_FIX,
                        "no location fix within " + NO_FIX_TIMEOUT_MS + " ms"));
            }
        }
    };

    private Context context;
    private LocationManager locationManager;
    private Geocoder geocoder;
    private AMapLocationListener listener;
    private long minTime;
    private float minDistance;

    /**
     * One proxy per process, bound to the application context it was last given. Under Robolectric,
     * where every test brings a new Application, calling this again with the new one moves the
     * proxy (and a proxy an earlier caller still holds) onto that application's LocationManager.
     */
    public static synchronized LocationManagerProxy getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManagerProxy();
        }
        instance.bind(context.getApplicationContext());
        return instance;
    }

    private LocationManagerProxy() {
    }

    private void bind(Context appContext) {
        if (appContext != context) {
            if (locationManager != null) {
                destroy();
            }
            context = appContext;
            locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
            geocoder = new Geocoder(appContext);
        }
    }

    /**
     * Replaces any earlier request. The project only asks for "lbs", the network-based mode, so it
     * asks Android's network provider.
     */
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        stop();
        this.listener = listener;
        this.minTime = minTime;
        this.minDistance = minDistance;
        listen(LocationManager.NETWORK_PROVIDER, lbsListener);
        mainHandler.postDelayed(noFix, NO_FIX_TIMEOUT_MS);
    }

    /**
     * Adds GPS to the running request; the project turns it on after each requestLocationData.
     */
    public void setGpsEnable(boolean enable) {
        if (enable && listener != null) {
            listen(LocationManager.GPS_PROVIDER, gpsListener);
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        if (listener == this.listener) {
            stop();
        }
    }

    /**
     * Ends every request. The proxy stays usable: a later requestLocationData starts again.
     */
    public void destroy() {
        stop();
    }

    private void stop() {
        mainHandler.removeCallbacks(noFix);
        locationManager.removeUpdates(lbsListener);
        locationManager.removeUpdates(gpsListener);
        listener = null;
    }

    /**
     * A provider the device lacks, or one the app may not use, gives no fixes; the no-fix answer
     * then tells the listener.
     */
    private void listen(String provider, ProviderListener providerListener) {
        try {
            locationManager.requestLocationUpdates(provider, minTime, minDistance, providerListener, Looper.getMainLooper());
        } catch (IllegalArgumentException e) {
            // no such provider
        } catch (SecurityException e) {
            // no location permission
        }
    }

    private String city(Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
                if (city != null) {
                    return city;
                }
            }
        } catch (IOException e) {
            // no address service: the fix comes without a city
        }
        return "";
    }

    /**
     * Registered on the main looper, so fixes arrive on the main thread.
     */
    private class ProviderListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            mainHandler.removeCallbacks(noFix);
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(location, city(location)));
            }
        }
    }
}
