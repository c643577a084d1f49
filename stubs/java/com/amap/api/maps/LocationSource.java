package com.amap.api.maps;

/*
 * Stand-in for the map SDK's location source (com.amap.api.maps.LocationSource), written from this
 * project's callers. AMap.setMyLocationEnabled(true) activates the source it was given.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener onLocationChangedListener);

    void deactivate();

    /**
     * What the map hands the source on activation. This project's source moves the map itself and
     * never calls back through it, so it declares nothing.
     */
    interface OnLocationChangedListener {
    }
}
