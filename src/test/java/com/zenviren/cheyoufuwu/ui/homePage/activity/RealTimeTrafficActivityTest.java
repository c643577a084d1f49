/*
 * Checks the real-time traffic map screen. Its button turns the map's traffic layer on and off and
 * swaps its own on/off image, and the camera follows simulated location fixes. Fixes go in through
 * the platform location service shadow. The main looper is then run so their callbacks finish
 * before the camera is read. The map's private traffic flag and camera are read by reflection.
 * Touching the map stops the following, and it starts again only when the location button is
 * pressed.
 */
package com.zenviren.cheyoufuwu.ui.homePage.activity;

import static com.zenviren.cheyoufuwu.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.map.MapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RealTimeTrafficActivityTest {

    @Test
    public void trafficTogglesAndTheMapCentresOnEachFix() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManagerProxy.getInstance(app);
        ActivityController<RealTimeTrafficActivity> controller = Robolectric.buildActivity(RealTimeTrafficActivity.class).setup();
        RealTimeTrafficActivity activity = controller.get();
        // The map view has no id of its own and is found as the first child of the holder layout.
        MapView mapView = (MapView) ((ViewGroup) activity.findViewById(R.id.ll_map_traffic_holder)).getChildAt(0);
        AMap map = mapView.getMap();
        ImageView toggle = (ImageView) activity.findViewById(R.id.iv_real_time_trafic_controller);

        // The screen opens with traffic on. Two clicks turn it off and then back on.
        assertTrue((Boolean) ReflectionHelpers.getField(map, "trafficEnabled"));
        assertShows(toggle, R.drawable.lukuang_on);
        click(toggle);
        assertFalse((Boolean) ReflectionHelpers.getField(map, "trafficEnabled"));
        assertShows(toggle, R.drawable.lukuang_off);
        click(toggle);
        assertTrue((Boolean) ReflectionHelpers.getField(map, "trafficEnabled"));

        // Before the first fix there is nothing to zoom onto.
        MapManager.getManager().getMap(app).setZoomTo(18);
        fix(app, 39.9, 116.4);
        // The zoom set before the first fix is kept when the camera moves onto the fix, which is
        // why assertCentre expects 18.
        assertCentre(map, 39.9, 116.4);
        // Touching the map stops following the fixes; the location button follows them again.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        fix(app, 40.0, 116.0);
        // After the touch, the fix at 40.0, 116.0 leaves the camera on the earlier point at 39.9,
        // 116.4.
        assertCentre(map, 39.9, 116.4);
        click(activity.findViewById(R.id.iv_location_button));
        fix(app, 31.2, 121.5);
        assertCentre(map, 31.2, 121.5);
        controller.destroy();
    }

    private static void assertShows(ImageView view, int drawable) {
        // A drawable loaded twice gives two separate objects, so the test compares their constant
        // states instead of the drawables.
        assertEquals(view.getContext().getDrawable(drawable).getConstantState(), view.getBackground().getConstantState());
    }

    private static void fix(Application app, double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Runs the queued main-thread work so the screen reacts to the fix before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertCentre(AMap map, double latitude, double longitude) {
        Object camera = ReflectionHelpers.getField(map, "camera");
        LatLng target = ReflectionHelpers.getField(camera, "target");
        // Coordinates must match within 1e-6 degrees, and the zoom must be exactly 18.
        assertEquals(latitude, target.latitude, 1e-6);
        assertEquals(longitude, target.longitude, 1e-6);
        assertEquals(18f, (Float) ReflectionHelpers.getField(camera, "zoom"), 0f);
    }
}
