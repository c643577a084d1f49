package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/*
 * Stand-in for the map SDK's camera move (com.amap.api.maps.CameraUpdate), written from this
 * project's callers: a centre and a zoom level.
 */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
