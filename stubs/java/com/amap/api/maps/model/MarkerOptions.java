package com.amap.api.maps.model;

/*
 * Stand-in for the map SDK's marker description (com.amap.api.maps.model.MarkerOptions), written
 * from this project's callers: chained setters. With no renderer nothing reads the values, so
 * they are not kept.
 */
public class MarkerOptions {

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }
}
