package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

/*
 * Stand-in for the map SDK's helpers (com.amap.api.maps.AMapUtils), written from this project's
 * callers.
 */
public final class AMapUtils {

    private AMapUtils() {
    }

    /**
     * The distance in metres between two points on the WGS84 ellipsoid, as Android's Location
     * measures it.
     */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }
}
