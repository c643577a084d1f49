/*
 * Contract for a combined map and location component. Callers start positioning with a listener
 * and then read the last latitude, longitude and city. showMap embeds a map view in a container,
 * and further calls add markers, traffic, buttons and zoom. The icon and info-window setters are
 * meant to run before the markers or location layer that use them. The lifecycle methods forward
 * the host screen's pause, resume, save and destroy events.
 */
package com.zenviren.map.iinterface;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zenviren.common.interfase.StaticClassReleace;

public interface IMap extends StaticClassReleace {
    /**计算两点间距离*/
    float getDistance(double lat, double lon);
    /**开始定位*/
    void location(LocationStateListener listener) throws NullPointerException;
    /**获取纬度*/
    double getLatitude();
    /**获取经度*/
    double getLongitude();
    /**获取城市名称*/
    String getCity();
    /**设置定位的图片*/
    void setMyLocationIcon(int resourceid);
    /**设置标记点的图片，addMarker之前调用*/
    void setMarkerIcon(int resourceid);
    /**设置点击marker弹出的infowindow*/
    void setMakerInfoWindow(View infoWindow);
    /**在地图需要的地方加上这句，然后定位到mapContainer上*/
    void showMap(Context context, ViewGroup mapContainer, Bundle savedInstanceState, boolean location);
    /**添加标记点*/
    void addMarker(double latitude, double longitude, boolean showWindow, int zoomTo);
    /**显示实时交通信息*/
    void showTrafic(boolean show);
    /**显示自带的定位按钮*/
    void showLocationButton(boolean show);
    /**设置地图缩放程度*/
    void setZoomTo(int zoomTo);
    /**为了表现随手机移动的信息，请在各生命周期加上相应的内容*/
	void onPause();
    void onResume();
    void onSaveInstanceState(Bundle outState);
    /**停止定位*/
    void stopLocation();
    /**显示缩放按钮true是显示，false是隐藏*/
    void showZoomButton(boolean show);

    /*
     * 关闭地图时调用
     */
    void onDestroy();

    /**
     * Receives the outcome of each location update: the city and coordinates on success, or a bare
     * failure signal.
     */
    public interface LocationStateListener{
        void onLocationed(String city, double latitude, double longitude);
        void onLocationFail();
    }
}
