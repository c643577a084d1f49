package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/*
 * Stand-in for the map SDK's camera move factory (com.amap.api.maps.CameraUpdateFactory), written
 * from this project's callers.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
