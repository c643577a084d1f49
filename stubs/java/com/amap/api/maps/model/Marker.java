package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/*
 * Stand-in for the map SDK's marker (com.amap.api.maps.model.Marker), written from this project's
 * callers. With no renderer, moving or turning it changes nothing; showInfoWindow has its map
 * show the view the map's InfoWindowAdapter gives for this marker.
 */
public class Marker {

    private final AMap map;

    public Marker(AMap map) {
        this.map = map;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void setPosition(LatLng position) {
    }

    public void setRotateAngle(float rotateAngle) {
    }
}
