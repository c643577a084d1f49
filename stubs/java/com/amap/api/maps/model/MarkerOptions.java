package com.amap.api.maps.model;

/*
 * Stand-in for the map SDK's marker description (com.amap.api.maps.model.MarkerOptions), written
 * from this project's callers: chained setters whose values the new Marker takes.
 */
public class MarkerOptions {

    float anchorU = 0.5f;
    float anchorV = 1.0f;
    String title;
    BitmapDescriptor icon;
    boolean draggable;
    LatLng position;

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
