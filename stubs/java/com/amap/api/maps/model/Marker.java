package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/*
 * Stand-in for the map SDK's marker (com.amap.api.maps.model.Marker), written from this project's
 * callers. With no renderer it only keeps its position and rotation; showInfoWindow has its map
 * show the view the map's InfoWindowAdapter gives for this marker.
 */
public class Marker {

    private final AMap map;
    private LatLng position;
    private float rotateAngle;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }
}
