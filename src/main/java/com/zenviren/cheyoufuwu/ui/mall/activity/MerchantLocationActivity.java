/*
 * Shows one merchant's position on an embedded map, with an info window and a navigation button.
 * The merchant id arrives as a long extra, and initData hands it to MerchantPresenter, which
 * reports back through the IMerchantLocationView setters and then onLoading, onLoaded or
 * onLoadFail. The setters only store the coordinates, name, address and phone, so the presenter
 * must call them before onLoaded, which builds the info window from those fields and places the
 * marker. The map object created in initComponent is forwarded the pause, resume, save-state and
 * destroy events.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.mall.iView.IMerchantLocationView;
import com.zenviren.cheyoufuwu.ui.mall.presenter.MerchantPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.SystemUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.map.MapManager;
import com.zenviren.map.iinterface.IMap;

public class MerchantLocationActivity extends BaseActivity implements IMerchantLocationView {

    @Bind(R.id.ctb_merchant_location_top_bar)
    CommonTopBar ctbMerchantLocationTopBar;

    @Bind(R.id.ll_map_holder)
    LinearLayout llMapHolder;

    /**
     * Intent extra key under which the caller passes the merchant id as a long.
     */
    public static final String MERCHANT = "merchant";
    private IMap map;
    private long merchantId;
    /**
     * Coordinates stay 0.0 until setLocation stores them; onLoaded and the navigation click both
     * read them.
     */
    private double latitude;
    private double longitude;
    /**
     * Filled only by the presenter callbacks and read only when the info window is built or the
     * navigation button is pressed.
     */
    private String merchantName;
    private String merchantAddress;
    private String merchantPhone;
    private MerchantPresenter presenter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_merchant_location);
        ButterKnife.bind(this);
        // The same drawable is used for the user's own position and for the merchant marker.
        map = MapManager.getManager().getMap(this);
        map.setMyLocationIcon(R.drawable.location_marker);
        map.setMarkerIcon(R.drawable.location_marker);
        // The map is placed inside llMapHolder, so ButterKnife.bind must run before this line;
        // savedInstanceState pairs with the map.onSaveInstanceState call below.
        map.showMap(this, llMapHolder, savedInstanceState, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the save to the map so that showMap can be handed this bundle again when the
        // activity is recreated.
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void initEvent() {
        ctbMerchantLocationTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                // Any title-bar button closes the screen, because buttonPos is not checked.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Falls back to -1 when the extra is absent; the value is passed to the presenter
        // unchanged.
        merchantId = getIntent().getLongExtra(MERCHANT, -1);

        presenter = new MerchantPresenter(this);
        presenter.getMerchantLocation(merchantId);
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
        // Runs after the map cleanup; ButterKnife.unbind then nulls the bound views through the
        // generated binder.
        presenter.onDestory();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }

    @Override
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void setMerchantName(String name) {
        merchantName = name;
    }

    @Override
    public void setMerchantAddress(String address) {
        merchantAddress = address;
    }

    @Override
    public void setMerchantPhone(String phone) {
        merchantPhone = phone;
    }

    @Override
    public void onLoading() {
        // Shows a dialog titled with the locate string; onLoaded and onLoadFail both dismiss it.
        DialogUtil.showDialog(this, getString(R.string.locate));
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();

        // Inflated without a parent because the view is handed to the map as its marker window,
        // not added to this layout.
        View windowinfo = LayoutInflater.from(this).inflate(R.layout.map_mark_info_window_layout, null);

        TextView name = (TextView) windowinfo.findViewById(R.id.tv_merchant_name);
        name.setText(merchantName);

        TextView address = (TextView) windowinfo.findViewById(R.id.tv_address);
        // merchant_address and merchant_phone are format strings whose placeholder receives the
        // stored value.
        address.setText(String.format(getString(R.string.merchant_address), merchantAddress));

        TextView phone = (TextView) windowinfo.findViewById(R.id.tv_phone);
        phone.setText(String.format(getString(R.string.merchant_phone), merchantPhone));

        TextView navigation = (TextView) windowinfo.findViewById(R.id.bt_navigation);
        navigation.setOnClickListener(new View.OnClickListener() {

            // Wraps SystemUtil.isAppInstalled with this activity as the context.
            private boolean checkGaodeMapAPPExist(String packageName) {
                return SystemUtil.isAppInstalled(MerchantLocationActivity.this, packageName);
            }

            public void onClick(View v) {
                // 判断高德地图APP是否存在
                boolean isGaodeExist = checkGaodeMapAPPExist("com.autonavi.minimap");

                // 若存在
                if (isGaodeExist == true) {
                    // The intent is pinned to the Gaode package so only that app receives the
                    // viewMap URI.
                    Intent amapIntent = new Intent();
                    amapIntent.setAction(Intent.ACTION_VIEW);
                    amapIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    amapIntent.setPackage("com.autonavi.minimap");// 使用高德包名
                    // Carries this app's package as the source, the merchant name as poiname and
                    // the stored coordinates; e.g. latitude 31.2 and longitude 121.5 give
                    // ...&lat=31.2&lon=121.5&dev=0.
                    String uri = "androidamap://viewMap?sourceApplication="
                            + CheYouApplication.getInstance().getPackageName() + "&poiname="
                            + merchantName + "&lat=" + latitude + "&lon="
                            + longitude + "&dev=0";
                    amapIntent.setData(Uri.parse(uri));
                    startActivity(amapIntent);
                } else {// 不存在，启动WEB端
                    // Opens the web map in whatever app handles the http URL, with the coordinates
                    // as q=lat,lon and the merchant name appended.
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://m.amap.com/?q=" + latitude + "," + longitude
                                    + "&name=" + merchantName));
                    startActivity(webIntent);
                }
            }
        });

        // The window is given to the map first, and then the marker is placed at the stored
        // coordinates.
        map.setMakerInfoWindow(windowinfo);
        map.addMarker(latitude, longitude, true, 18);
    }

    @Override
    public void onLoadFail(String msg) {
        // Dismisses the dialog from onLoading and shows the presenter's message as a short toast;
        // no marker is added.
        DialogUtil.dismiss();
        ToastUtil.showShortToast(MerchantLocationActivity.this, msg);
    }
}
