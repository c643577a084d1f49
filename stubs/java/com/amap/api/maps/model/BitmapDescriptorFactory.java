package com.amap.api.maps.model;

/*
 * Stand-in for the map SDK's icon factory (com.amap.api.maps.model.BitmapDescriptorFactory),
 * written from this project's callers. Nothing is decoded, so resource id 0 is accepted.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
