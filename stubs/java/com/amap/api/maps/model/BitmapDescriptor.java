package com.amap.api.maps.model;

/*
 * Stand-in for the map SDK's marker icon (com.amap.api.maps.model.BitmapDescriptor), written from
 * this project's callers. With no map renderer the icon is never drawn, so it only names its
 * drawable resource (0 when the caller has none).
 */
public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
