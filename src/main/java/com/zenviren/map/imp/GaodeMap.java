/*
 * Implements IMap on the AMap SDK as a process-wide singleton whose work is split between two
 * inner helpers that share the outer fields. Location wraps the SDK location proxy. It requests
 * periodic fixes, keeps the latest good one, pushes it to Map and reports it to the caller's
 * listener. Map owns the MapView, the markers, the info window and an orientation-sensor listener
 * that turns the location marker to the device heading. The public methods forward to these
 * helpers after a null check. Camera and UI calls on Map do nothing until showMap has created the
 * view.
 */
package com.zenviren.map.imp;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zenviren.common.interfase.StaticClassReleace;
import com.zenviren.common.util.Logger;
import com.zenviren.map.iinterface.IMap;

public class GaodeMap implements IMap {

    private static final String TAG = GaodeMap.class.getSimpleName();

    /**
     * Single shared instance, created on the first getInstance call and returned by every later
     * one.
     */
    private static GaodeMap instance;
    private Location location;
    private Map map;
    private Context mContext;
    /**
     * Listener supplied to location(); every successful or failed fix is reported to it, and a new
     * call replaces it.
     */
    private LocationStateListener mLocationListener;

    /**
     * Creates the instance with this context only on the first call; later calls ignore their
     * context argument, so the object keeps whichever context came first.
     */
    public static GaodeMap getInstance(Context context){
        if(instance == null)
            instance = new GaodeMap(context);
        return instance;
    }

    private GaodeMap(Context context){
        // Must be assigned before init(), because the Location constructor reads mContext to
        // obtain the SDK location proxy.
        mContext =context;
        init();
    }

    private void init(){
        if(location == null){
            location = new Location();
        }
        if(map == null){
            map = new Map();
        }
    }

    /**
     * Drops the stored context, stops location updates and destroys the map view; onDestroy does
     * the same teardown but keeps mContext.
     */
    @Override
    public void release() {
        mContext = null;
        if(location != null)
            location.release();
        if(map != null)
            map.onDestroy();
    }

    /**
     * Returns the straight-line distance from AMapUtils between the given point and the last
     * successful fix. Before any fix exists it returns a random value instead: Math.random() lies
     * in [0, 1), so 1 + r * 9 falls in [1, 10).
     */
    @Override
    public float getDistance(double lat, double lon) {
        float distance;
        LatLng p1= new LatLng(lat, lon);
        if(location.mAMapLocation != null) {
            LatLng p2 = new LatLng(location.mAMapLocation.getLatitude(), location.mAMapLocation.getLongitude());
            distance = AMapUtils.calculateLineDistance(p1, p2);
        }else { // 假数据
            distance = (float) (1 + Math.random() * 9);
        }
        return distance;
    }

    /**
     * Stores the listener and starts periodic location requests; results arrive later through
     * Location.onLocationChanged, not as a return value.
     */
    @Override
    public void location(LocationStateListener listener) {
        mLocationListener = listener;
        if(location != null)
            location.startLocation();
    }

    /**
     * Latitude of the last successful fix, or 0 before one arrives; getLongitude and getCity
     * follow the same rule, with 0 and the empty string.
     */
    @Override
    public double getLatitude() {
        return location == null ? 0 : location.latitude();
    }

    @Override
    public double getLongitude() {
        return location == null ? 0 : location.longitude();
    }

    @Override
    public String getCity() {
        return location == null ? "" : location.city();
    }

    /**
     * Only stores the resource id; showMap reads it when it builds the location marker, so this
     * must be called before showMap with location set to true.
     */
    @Override
    public void setMyLocationIcon(int resourceid) {
        if(map != null)
            map.setMyLocationICon(resourceid);
    }

    /**
     * Stored for later addMarker calls; markers already on the map keep the icon they were given.
     */
    @Override
    public void setMarkerIcon(int resourceid) {
        if(map != null)
            map.setMarkerIcon(resourceid);
    }

    /**
     * The view becomes the contents of every marker's info window through Map.getInfoContents.
     */
    @Override
    public void setMakerInfoWindow(View infoWindow) {
        if(map != null){
            map.setMakerInfoWindow(infoWindow);
        }
    }

    /**
     * Builds and attaches the map view only when none exists yet, meaning the first time or after
     * onDestroy; otherwise the call has no effect.
     */
    @Override
    public void showMap(Context context, ViewGroup mapContainer, Bundle savedInstanceState, boolean location) {
        if(map != null){
            map.show(context, mapContainer,savedInstanceState, location);
        }
    }

    @Override
    public void addMarker(double latitude, double longitude, boolean showWindow, int zoomTo) {
        if(map != null)
            map.addMarker(latitude, longitude, showWindow, zoomTo);
    }

    @Override
    public void showTrafic(boolean show) {
        if(map != null)
            map.showRealTimeTrafic(show);

    }

    @Override
    public void showLocationButton(boolean show) {
        if(map != null)
            map.showLocationButton(show);
    }

    /**
     * Zooms around the last fix rather than around the current camera position; see Map.setZoomTo.
     */
    @Override
    public void setZoomTo(int zoomTo) {
        if(map != null)
            map.setZoomTo(zoomTo);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(map != null)
            map.onSaveInstanceState(outState);
    }

    /**
     * Removes this object's location updates and destroys the SDK proxy held by Location.
     */
    @Override
    public void stopLocation() {
        if(location != null)
            location.release();
    }

    @Override
    public void onResume() {
        if(map != null)
            map.onResume();
    }

    @Override
    public void onPause() {
        if(map != null)
            map.onPause();
    }

    /**
     * Tears down the map view and the orientation listener, then stops location updates.
     */
    @Override
    public void onDestroy() {
        if(map != null)
            map.onDestroy();
        if(location != null){
            location.release();
        }
    }

    @Override
    public void showZoomButton(boolean show) {
        if(map != null){
            map.showZoomButton(show);
        }
    }

    /**
     * Wraps the SDK location proxy and remembers the newest successful fix. It is created by
     * init() and shares mContext, map and mLocationListener with the outer object.
     */
    private class Location  implements StaticClassReleace,AMapLocationListener {
        private LocationManagerProxy proxy;
        private AMapLocation mAMapLocation;

        private Location(){
            // Reads the outer mContext, which the GaodeMap constructor sets before it calls
            // init().
            proxy = LocationManagerProxy.getInstance(mContext);
        }

        /**
         * Requests keep repeating until release() removes this listener from the proxy.
         */
        private void startLocation(){
            /*
             * 第一个参数是定位provider，第二个参数是时间间隔（毫秒），第三个参数是距离间隔（米），第四个参数是定位监听者
             * setGpsEnable(true)表示混合定位中包含gps定位
             */
            proxy.requestLocationData("lbs", 3000L, 15f, this);
            proxy. setGpsEnable(true);
        }

        /**
         * Unregisters this listener and destroys the proxy. It is called by stopLocation,
         * onDestroy and release, and by Map whenever the user touches the map.
         */
        @Override
        public void release() {
            if(proxy != null){
                proxy.removeUpdates(this);
                proxy.destroy();
            }
        }


        private double latitude(){
            return mAMapLocation == null ? 0 :mAMapLocation.getLatitude();
        }

        private double longitude(){
        	return mAMapLocation == null ? 0 :mAMapLocation.getLongitude();
        }

        public String city(){
        	return mAMapLocation == null ? "" : mAMapLocation.getCity();
    	}

        /**
         * Accepts a fix only when it is non-null and its error code is 0. On success the map
         * marker and camera are moved first, then the fix is stored for the getters and
         * getDistance, then the caller receives the city and coordinates. Any other case reports
         * onLocationFail and logs the SDK error message when the object is present; the &&
         * short-circuit keeps getAMapException from being called on null.
         */
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if(aMapLocation != null && aMapLocation.getAMapException().getErrorCode() == 0){
                if(map != null){
                    map.location(aMapLocation);
                }
                mAMapLocation = aMapLocation;

                if (mLocationListener != null){
                    mLocationListener.onLocationed(mAMapLocation.getCity(), mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
                }

            }else{
                if (mLocationListener != null)
                    mLocationListener.onLocationFail();
                if (aMapLocation != null)
                    Logger.i("onLocationChanged", aMapLocation.getAMapException().getErrorMessage());
            }
        }

        /**
         * Plain platform listener callbacks; they are empty, so only the AMapLocation overload
         * above changes any state.
         */
        @Override
        public void onLocationChanged(android.location.Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

    }


    /**
     * Owns the MapView and its AMap handle, and serves as the SDK's location source, info-window
     * adapter, touch listener and orientation-sensor listener. Icon ids and the info-window view
     * are stored by the setters first and read later by show and addMarker.
     */
    private class Map implements LocationSource, AMap.InfoWindowAdapter, SensorEventListener,AMap.OnMapTouchListener{
        private MapView mapView;
        private AMap aMap;
        private SensorManager mSensorManager;
        private Sensor mSensor;
        private View infoWindow;
        private Marker locationMarker;
        /**
         * Heading in degrees, kept between -180 and 180, last applied to the location marker.
         */
        private float mAngle;
        /**
         * markerResouceid is the icon used by addMarker; resourceid is the icon of the location
         * marker built in show.
         */
        private int markerResouceid,resourceid;
        /**
         * Last successful fix, stored by location(); setZoomTo centres on it.
         */
        private AMapLocation aMapLocation;

        /**
         * Context passed to show; onSensorChanged uses it to look up the display rotation.
         */
        private Context mContext;

        private void setMyLocationICon(int resouceid){
            this.resourceid = resouceid;
        }

        private void setMarkerIcon(int markerResouceid){
            this.markerResouceid = markerResouceid;
        }

        private void setMakerInfoWindow(View infoWindow){
            this.infoWindow = infoWindow;
        }

        /**
         * This centres on the last fix stored by location(), not on the current camera. Before the
         * first fix there is nothing to centre on, so it does nothing.
         */
        private void setZoomTo(int zoomTo){
            if(aMap != null && aMapLocation != null)
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), zoomTo));
        }

        private void onResume(){
            if(mapView != null)
                mapView.onResume();
        }

        private void onPause(){
            if(mapView != null)
                mapView.onPause();
        }

        private void onSaveInstanceState(Bundle outState){
            if(mapView != null)
                mapView.onSaveInstanceState(outState);;
        }

        private void showLocationButton(boolean show){
            if(aMap != null)
                aMap.getUiSettings().setMyLocationButtonEnabled(show);
        }

        public void showZoomButton(boolean show){
            if(aMap != null){
                aMap.getUiSettings().setZoomControlsEnabled(show);
            }
        }

        /**
         * Releases the view and the sensor listener and nulls mapView, so a later show builds a
         * fresh map instead of returning early.
         */
        private void onDestroy(){
            if(mapView != null){
                mapView.onDestroy();
                mapView = null;
                aMap = null;
            }
            if(infoWindow != null){
                infoWindow = null;
            }
            if(mSensorManager != null)
                mSensorManager.unregisterListener(this);
            if(locationMarker != null)
                locationMarker = null;
        }

        /**
         * Moves the camera to the point at the given zoom, then adds a non-draggable marker with
         * the stored icon. Anchor (0.5, 1.0) puts the bottom centre of the icon on the coordinate.
         * Nothing happens before show has created aMap.
         */
        private void addMarker(double latitude, double longitude, boolean showWindow, int zoomTo){
            if(aMap != null){
                aMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(latitude, longitude), zoomTo));
				/*
				 * 当有自定义的infowindow时候就不再需要使用默认的infowindow了
				 * 当markerOption.title(title).snippet(content)此处是否加title，
				 * 加title之后在点击的时候就会有title的 显示区域，即使infowindow里面有 内容依然会显示空白的title
				 * 当把title去掉的时候就不再显示空白的内容
				 * 当title内容存在时，就算在infowindow里张贴内容aMap依然会显示自带的infowidow
				 * 当title内容不存在时，如果在infowindow里张贴内容可以正常显示，如果直接在外面添加 自定义的就不会显示
				 * 此处涉及到一个优先级的问题 涉及aMap内部代码
				 */
                Marker marker = aMap
                        .addMarker(new MarkerOptions().anchor(0.5f, 1.0f)
                                .title("")
                                .icon(BitmapDescriptorFactory
                                        .fromResource(markerResouceid)).draggable(false)
                                .position(new LatLng(latitude, longitude)));
                if(showWindow){
                    marker.showInfoWindow();// 设置默认显示一个infowinfow
                }
            }
        }

        private void showRealTimeTrafic(boolean show){
            if(aMap != null)
                aMap.setTrafficEnabled(show);
        }

        /**
         * Runs its setup only while mapView is null. It creates the MapView, forwards
         * savedInstanceState to its onCreate and fills the container, then wires the sensor, the
         * listeners and the optional location layer. A second call with a different container is
         * ignored.
         */
        private void show(Context context,  ViewGroup mapContainer, Bundle savedInstanceState, boolean location){
            this.mContext =context;
            if(mapView == null){
                mapView = new MapView(context);
                mapView.onCreate(savedInstanceState);
                mapContainer.addView(mapView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if(aMap == null){
                    aMap = mapView.getMap();
                    mSensorManager = (SensorManager) context
                            .getSystemService(Context.SENSOR_SERVICE);
                    mSensor = mSensorManager
                            .getDefaultSensor(Sensor.TYPE_ORIENTATION);
                    // Registration happens after mContext is assigned above, so the rotation
                    // lookup in onSensorChanged always has a context.
                    mSensorManager.registerListener(this, mSensor,
                            SensorManager.SENSOR_DELAY_FASTEST);
                    // With location on, this object becomes the map's location source, and
                    // enabling the layer makes the SDK call activate, which starts Location. The
                    // location marker is anchored at its centre (0.5, 0.5).
                    if(location){
                        locationMarker = aMap.addMarker(new MarkerOptions().draggable(false).icon(BitmapDescriptorFactory.fromResource(resourceid)).anchor(0.5f, 0.5f));
                        aMap.setLocationSource(this);//定位
                        aMap.setMyLocationEnabled(true);
                    }
                    // getInfoWindow returns null, so the SDK keeps its default frame and fills it
                    // with the view from getInfoContents.
                    aMap.setInfoWindowAdapter(this);
                    aMap.setOnMapTouchListener(this);
                    aMap.getUiSettings().setRotateGesturesEnabled(false);//禁用手势旋转
                }
            }
        }

        /**
         * The passed listener is not kept; fixes reach the map through Location.onLocationChanged
         * and location() instead.
         */
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            Logger.i(TAG, "activate");
            if(location != null)
                location.startLocation();
        }

        @Override
        public void deactivate() {
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return infoWindow;
        }

        /**
         * Adds the screen rotation to the compass heading, wraps the sum into -180..180 and
         * rotates the marker by its negative. Example: a heading of 350 on a screen turned 90
         * gives 440, and 440 % 360 = 80. A heading of 300 at rotation 0 stays 300 after the modulo
         * and then wraps to 300 - 360 = -60.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ORIENTATION:
                    float x = event.values[0];
                    x += getScreenRotationOnPhone(mContext);
                    x %= 360.0F;
                    if (x > 180.0F)
                        x -= 360.0F;
                    else if (x < -180.0F)
                        x += 360.0F;
                    // A change of less than 5 degrees, such as 80 to 83, leaves mAngle and the
                    // marker untouched, so the marker only turns in steps of at least 5.
                    if (Math.abs(mAngle - x) < 5.0f) {
                        break;
                    }
                    mAngle = x;
                    if(locationMarker != null)
                        locationMarker.setRotateAngle(-mAngle);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        /**
         * Converts the display rotation constant to degrees for the heading. 270 is returned as
         * -90, the same direction within the -180..180 range, and any other value counts as 0.
         */
        private int getScreenRotationOnPhone(Context context) {
            final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();

            switch (display.getRotation()) {
                case Surface.ROTATION_0:
                    return 0;
                case Surface.ROTATION_90:
                    return 90;
                case Surface.ROTATION_180:
                    return 180;
                case Surface.ROTATION_270:
                    return -90;
            }
            return 0;
        }

        /**
         * Any press or drag on the map stops location updates, so later fixes no longer move the
         * camera back to the user's position at zoom 18 while they pan.
         */
        @Override
        public void onTouch(MotionEvent motionEvent) {
            int action =  motionEvent.getAction();
            switch(action){
                case MotionEvent.ACTION_DOWN:
                case  MotionEvent.ACTION_MOVE:
                    if (location != null)
                        location.release();
                    break;
                default:
                    break;
            }
        }

        /**
         * Stores the fix for setZoomTo. When a location marker exists (show was called with
         * location true), it moves the marker there and recentres the camera at zoom 18.
         */
        private void location(AMapLocation aMapLocation){
            this.aMapLocation = aMapLocation;
            if(locationMarker != null) {
                locationMarker.setPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                aMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 18));
            }
        }
    }


}
