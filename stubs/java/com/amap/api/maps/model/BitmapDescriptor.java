package com.amap.api.maps.model;

/*
 * Stand-in for the map SDK's marker icon (com.amap.api.maps.model.BitmapDescriptor), written from
 * this project's callers. With no map renderer the icon is never drawn, so it holds nothing.
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
