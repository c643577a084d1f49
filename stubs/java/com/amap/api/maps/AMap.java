package com.amap.api.maps;

import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/*
 * Stand-in for the map SDK's map controller (com.amap.api.maps.AMap), written from this project's
 * callers. No map is rendered: it keeps the camera and settings, makes markers, shows a marker's
 * info window view in its MapView, activates the location source, and passes touches on.
 */
public class AMap {

    /**
     * getInfoWindow gives a whole window; when it gives null, getInfoContents gives its contents.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    private static final LocationSource.OnLocationChangedListener MY_LOCATION =
            new LocationSource.OnLocationChangedListener() {
            };

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate camera;
    private boolean trafficEnabled;
    private LocationSource locationSource;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapTouchListener onMapTouchListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this);
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /**
     * Turning it on activates the location source.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && locationSource != null) {
            locationSource.activate(MY_LOCATION);
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    /**
     * Called by Marker.showInfoWindow. Without an adapter, or when it gives no view, nothing shows.
     */
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter != null) {
            View window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
            if (window != null) {
                mapView.showInfoWindow(window);
            }
        }
    }

    void onTouch(MotionEvent motionEvent) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(motionEvent);
        }
    }
}
