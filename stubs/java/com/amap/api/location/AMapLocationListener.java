package com.amap.api.location;

import android.location.LocationListener;

/*
 * Stand-in for the map SDK's location listener (com.amap.api.location.AMapLocationListener), written
 * from this project's callers. It is an Android LocationListener that also gets the SDK's own
 * AMapLocation, which carries the city name and an error object.
 */
public interface AMapLocationListener extends LocationListener {

    /**
     * Called on the main thread for every fix, and once with a nonzero error code when a request
     * finds no fix in time (see LocationManagerProxy).
     */
    void onLocationChanged(AMapLocation aMapLocation);
}
