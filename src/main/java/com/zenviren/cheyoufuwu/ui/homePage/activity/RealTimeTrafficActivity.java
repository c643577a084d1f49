/*
 * Shows a map with a live traffic layer, a button that toggles the layer and a button that locates
 * the user. initComponent builds the map in the holder layout and starts locating.
 * showRealTimeFlag holds the toggle state, and updateRealTimeTraffic applies it to the button
 * image and the map. Lifecycle hooks pass pause, resume, destroy and saved state on to the map,
 * and each location fix zooms to level 18.
 */
package com.zenviren.cheyoufuwu.ui.homePage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.map.MapManager;
import com.zenviren.map.iinterface.IMap;

public class RealTimeTrafficActivity extends BaseActivity implements IMap.LocationStateListener {
    private static final int DONT_SHOW_REAL_TIME_TRAFFIC = 0;
    private static final int SHOW_REAL_TIME_TRAFFIC = 1;

    @Bind(R.id.ll_map_traffic_holder)
    LinearLayout llMapTraficHolder;

    @Bind(R.id.ctb_real_time_traffic_top_bar)
    CommonTopBar ctbRealTimeTraficTopBar;

    @Bind(R.id.iv_real_time_trafic_controller)
    ImageView ivRealTimeTraficController;

    @Bind(R.id.iv_location_button)
    ImageView ivLocationButton;

    private IMap map;

    /**
     * Starts at shown, matching showTrafic(true) in initComponent, so the first update keeps
     * traffic on and sets the on image.
     */
    private int showRealTimeFlag = SHOW_REAL_TIME_TRAFFIC;

    /**
     * 初始化布局
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_real_time_trafic);
        // The holder must be bound before showMap, which places the map inside it and restores any
        // saved map state.
        ButterKnife.bind(this);

        map = MapManager.getManager().getMap(this);
        map.setMyLocationIcon(R.drawable.location_marker);
        map.showMap(this, llMapTraficHolder, savedInstanceState, true);
        map.showTrafic(true);
        map.showLocationButton(false);
        map.showZoomButton(false);
        // Starts locating with this activity as listener; onLocationed or onLocationFail reports
        // the result.
        map.location(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // map stays null until initComponent has run, hence this guard and the same check in the
        // other hooks.
        if (map != null) {
            map.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void initEvent() {
        ctbRealTimeTraficTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        updateRealTimeTraffic();
    }

    private void updateRealTimeTraffic() {
        // A value other than the two constants matches no case and changes nothing.
        switch (showRealTimeFlag) {
            case DONT_SHOW_REAL_TIME_TRAFFIC:
                ivRealTimeTraficController.setBackgroundResource(R.drawable.lukuang_off);
                if (map != null) {
                    map.showTrafic(false);
                }
                break;
            case SHOW_REAL_TIME_TRAFFIC:
                ivRealTimeTraficController.setBackgroundResource(R.drawable.lukuang_on);
                if (map != null) {
                    map.showTrafic(true);
                }
                break;
        }
    }

    @OnClick(R.id.iv_real_time_trafic_controller)
    public void onChangeRealTimeTrafficButtonCLick(View v) {
        // Flips between the two states, so from 1 a tap sets 0, which shows the off image and
        // hides traffic.
        if (showRealTimeFlag == SHOW_REAL_TIME_TRAFFIC) {
            showRealTimeFlag = DONT_SHOW_REAL_TIME_TRAFFIC;
        } else {
            showRealTimeFlag = SHOW_REAL_TIME_TRAFFIC;
        }

        updateRealTimeTraffic();
    }

    @OnClick(R.id.iv_location_button)
    public void onLocationButtonClick(View v) {
        // Each tap starts a new location request, and its fix zooms again through onLocationed.
        if (map != null) {
            map.location(this);
        }
    }

    @Override
    protected void pause() {
        if (map != null) {
            map.onPause();
        }
    }

    @Override
    protected void resume() {
        if (map != null) {
            map.onResume();
        }
    }

    @Override
    protected void destory() {
        if (map != null) {
            map.onDestroy();
        }
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }

    @Override
    public void onLocationed(String city, double latitude, double longitude) {
        if (map != null) {
            // city and the coordinates are not used; every fix, including the first one from
            // initComponent, sets zoom 18.
            map.setZoomTo(18);
        }
    }

    @Override
    public void onLocationFail() {

    }
}
