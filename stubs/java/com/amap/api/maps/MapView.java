package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/*
 * Stand-in for the map SDK's map view (com.amap.api.maps.MapView), written from this project's
 * callers. No map renderer is rebuilt: it is a plain pale area that holds the marker info window
 * the AMap asks it to show, and passes every touch to the AMap's touch listener. The lifecycle
 * calls have nothing to pause or save.
 */
public class MapView extends FrameLayout {

    private static final int MAP_COLOR = Color.rgb(0xE8, 0xEC, 0xE0);

    private AMap map;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(MAP_COLOR);
    }

    /**
     * Must run before getMap().
     */
    public void onCreate(Bundle savedInstanceState) {
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        removeAllViews();
    }

    /**
     * One info window at a time, centred on the map.
     */
    void showInfoWindow(View window) {
        removeAllViews();
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map != null) {
            map.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The map takes every gesture, as a draggable map does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
