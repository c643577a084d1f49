package com.amap.api.maps;

/*
 * Stand-in for the map SDK's control settings (com.amap.api.maps.UiSettings), written from this
 * project's callers. The plain map view draws no controls, so the settings change nothing.
 */
public class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
