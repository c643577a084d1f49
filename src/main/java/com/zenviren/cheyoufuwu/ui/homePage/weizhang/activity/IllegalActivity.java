/*
 * Collects a vehicle's province, city, plate, engine number and frame code, validates them, and
 * opens WeizhangQueryResultActivity with them as extras. initComponent binds the views, starts
 * WeizhangIntentService and builds one shared ListView. The province, city and plate-prefix
 * buttons each put their own adapter on that list and show it in a single reused PopupWindow.
 * onItemClick tells the lists apart by item type and stores the choice in currentChooseProvince or
 * city, or writes the prefix into its button. The query handler runs five checks in a fixed order,
 * each with its own toast, and stops at the first failure.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cheshouye.api.client.WeizhangIntentService;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.City;
import com.zenviren.cheyoufuwu.model.imp.Province;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.common.presenter.SendVerifyCodePresenter;
import com.zenviren.cheyoufuwu.ui.homePage.adapter.PopAdapter;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter.CarTypeAdapter;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter.CityAdapter;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter.ProvinceAdapter;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.iView.IWeiZhangInputDetailView;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.presenter.WeiZhangPresenter;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class: 车辆违章
 */
public class IllegalActivity extends BaseActivity implements IWeiZhangInputDetailView, AdapterView.OnItemClickListener {

    @Bind(R.id.ctb_illegal_query_top_bar)
    CommonTopBar ctbIllegalQueryTopBar;
    @Bind(R.id.tv_choose_province)
    TextView tvChooseProvince;
    @Bind(R.id.tv_choose_city)
    TextView tvChooseCity;
    @Bind(R.id.bt_license_plate_first)
    TextView btLicensePlateFirst;
    @Bind(R.id.et_license_number)
    EditText etLicenseNumber;
    @Bind(R.id.et_input_engine_number)
    EditText etInputEngineNumber;
    @Bind(R.id.et_car_verify_code)
    EditText etCarVerifyCode;
    @Bind(R.id.bt_query_button)
    Button btQueryButton;

    /**
     * One list serves all three pickers; its adapter is swapped before each show, and onItemClick
     * is its only click handler.
     */
    private ListView popView;
    private PopAdapter carLisenceHeadAdapter;
    private CarTypeAdapter carLisenceTypeAdapter;

    /**
     * Assigned in initData, not initComponent; the province and city pickers call it, so they rely
     * on initData having run.
     */
    private WeiZhangPresenter weiZhangPresenter;
    private SendVerifyCodePresenter sendVerifyCodePresenter;
    private static final int CHOOSE_CAR_HEAD = 0;
    private static final int CHOOSE_CAR_TYPE = 1;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Set only by picking a province and null until then; checkProvince rejects null, and
     * onChooseCityButtonClick needs it to look up cities.
     */
    private Province currentChooseProvince;
    private Intent weizhangIntent;
    /**
     * The chosen city, reset to null whenever a new province is picked; checkCarCity and the query
     * read its id.
     */
    private City city;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weizhang);

        ButterKnife.bind(this);
        // The service receives the app id and key as extras, and destory stops it with this same
        // intent.
        weizhangIntent = new Intent(this, WeizhangIntentService.class);
        weizhangIntent.putExtra("appId", 0);
        weizhangIntent.putExtra("appKey", "YOUR_APP_KEY");
        startService(weizhangIntent);

        // The list matches the parent's width and wraps its rows; the popup sets its own width
        // from the anchor on every show.
        popView = new ListView(this);
        popView.setBackgroundColor(Color.WHITE);
        popView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popView.setOnItemClickListener(this);

        provinceAdapter = new ProvinceAdapter(this);
        cityAdapter = new CityAdapter(this);
        carLisenceHeadAdapter = new PopAdapter(this);
        carLisenceTypeAdapter = new CarTypeAdapter(this);
    }

    /**
     * Shows the prompt toast and returns false while no province is picked; it guards both the
     * city picker and the query.
     */
    private boolean checkProvince() {
        boolean isAllOk = true;
        if (currentChooseProvince == null) {
            isAllOk = false;
            ToastUtil.showShortToast(this, getString(R.string.choose_province_first));
        }
        return isAllOk;
    }

    private boolean checkCarCity() {
        boolean isAllOk = true;
        // A missing city counts as id 0, so null fails, and so does any city whose id is not
        // positive, e.g. 0 or -1.
        int cityid = city == null ? 0 : city.getCityId();
        if (cityid > 0) {
            isAllOk = true;
        } else {
            isAllOk = false;
            ToastUtil.showShortToast(this, getString(R.string.choose_city_first));
        }
        return isAllOk;
    }

    private boolean checkCarNumber() {
        boolean isAllOk = true;

        String lisenceNumber = etLicenseNumber.getText().toString();
        if (TextUtils.isEmpty(lisenceNumber)) {
            isAllOk = false;
            ToastUtil.showShortToast(this, getString(R.string.please_input_car_lisence_number));
        } else {
            // Requires exactly six characters: an uppercase letter, then five uppercase letters,
            // digits or underscores. "A12345" passes, while "a12345" and "A1234" fail; the prefix
            // chosen in the popup is not part of this text.
            Pattern p = Pattern.compile("^[A-Z]{1}[A-Z_0-9]{5}$");
            Matcher m = p.matcher(lisenceNumber);

            boolean find = m.find();
            if (!find) {
                isAllOk = false;
                ToastUtil.showShortToast(this, getString(R.string.error_lisence_number));
            }

        }
        return isAllOk;
    }

    private boolean checkCarVerifyNumber() {
        boolean isAllOk = true;
        String carVerifyCode = etCarVerifyCode.getText().toString();
        if (TextUtils.isEmpty(carVerifyCode)) {
            isAllOk = false;
            ToastUtil.showShortToast(this, getString(R.string.input_chejia_six_number));
        } else if (carVerifyCode.length() > 6) {
            isAllOk = false;
            ToastUtil.showShortToast(this, getString(R.string.error_verify_number));
        } else {
            Pattern p = Pattern.compile("^([0-9A-Z]){6}");
            Matcher m = p.matcher(carVerifyCode);

            boolean find = m.find();
            if (!find) {
                isAllOk = false;
                ToastUtil.showShortToast(this, getString(R.string.error_verify_number));
            } else {

                p = Pattern.compile("[\\u4E00-\\u9FA5]+");
                m = p.matcher(carVerifyCode);

                find = m.find();
                if (find) {
                    isAllOk = false;
                    ToastUtil.showShortToast(this, getString(R.string.error_verify_number));
                }

            }
        }
        return isAllOk;
    }

    private boolean checkEngineNumber() {
        boolean isAllOk = true;
        String engineNumber = etInputEngineNumber.getText().toString();
        if (TextUtils.isEmpty(engineNumber)) {
            isAllOk = false;
            ToastUtil.showShortToast(this, getString(R.string.input_engine_six_number));
        } else if (engineNumber.length() > 6) {
            isAllOk = false;
            ToastUtil.showShortToast(this, getString(R.string.error_engine_number));
        } else {
            Pattern p = Pattern.compile("[a-zA-Z0-9\\-]{6}");
            Matcher m = p.matcher(engineNumber);

            boolean find = m.find();
            if (!find) {
                isAllOk = false;
                ToastUtil.showShortToast(this, getString(R.string.error_engine_number));
            } else {
                p = Pattern.compile("[\\u4E00-\\u9FA5]+");
                m = p.matcher(engineNumber);

                find = m.find();
                if (find) {
                    isAllOk = false;
                    ToastUtil.showShortToast(this, getString(R.string.error_engine_number));
                }
            }
        }
        return isAllOk;
    }

    @Override
    public void initEvent() {
        // Any title-bar button closes the screen; buttonPos is ignored.
        ctbIllegalQueryTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                finish();
            }
        });
    }

    @OnClick(R.id.bt_query_button)
    public void onQueryButtonClick(View v) {
        // Each check shows its own toast, and the nesting stops at the first failure. The user
        // sees one toast, naming the earliest missing or bad field in the order province, city,
        // plate, engine, frame code.
        boolean isProvince = checkProvince();
        if (isProvince) {
            boolean isCityChosen = checkCarCity();
            if (isCityChosen) {
                boolean isCarNumber = checkCarNumber();
                if (isCarNumber) {
                    boolean isEngineNumber = checkEngineNumber();
                    if (isEngineNumber) {
                        boolean isVerifyNumber = checkCarVerifyNumber();
                        if (isVerifyNumber) {
                            String carHead = btLicensePlateFirst.getText().toString();
                            String lisenceNumber = etLicenseNumber.getText().toString();
                            String engineNumber = etInputEngineNumber.getText().toString();
                            String carVerifyCode = etCarVerifyCode.getText().toString();
                            Intent intent = new Intent(this, WeizhangQueryResultActivity.class);
                            // city is non-null here because checkCarCity passed. The plate extra
                            // joins the prefix button's text with the six typed characters, e.g.
                            // the prefix followed by "A12345".
                            intent.putExtra(WeizhangQueryResultActivity.CITY_ID, city.getCityId());
                            intent.putExtra(WeizhangQueryResultActivity.CHEPAI, carHead + lisenceNumber);
                            intent.putExtra(WeizhangQueryResultActivity.CHEJIA, carVerifyCode);
                            intent.putExtra(WeizhangQueryResultActivity.ENGINE, engineNumber);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }


    @OnClick(R.id.tv_choose_province)
    public void onChooseProvinceButtonClick(View v) {
        // The province list is fetched on every click but loaded into the adapter only while the
        // adapter is empty, so later lists from the presenter are not applied.
        List<Province> provinces = weiZhangPresenter.getProvince();
        if (provinceAdapter.getCount() == 0) {
            provinceAdapter.setData(provinces);
        }
        popView.setAdapter(provinceAdapter);
        showPopwindow(v);
    }

    @OnClick(R.id.tv_choose_city)
    public void onChooseCityButtonClick(View v) {
        boolean province = checkProvince();
        if (province) {
            // Cities are reloaded on every click because they depend on the currently chosen
            // province.
            List<City> cities = weiZhangPresenter.getCity(currentChooseProvince.getProvinceID());
            cityAdapter.setData(cities);
            popView.setAdapter(cityAdapter);
            showPopwindow(v);
        }
    }

    @OnClick(R.id.bt_license_plate_first)
    public void onChooseFirstWordButtonClick(View v) {
        if (carLisenceHeadAdapter.getCount() == 0) {
            // The prefix strings come from the car_head array resource and are loaded once, on the
            // first click.
            carLisenceHeadAdapter.setData(getResources().getStringArray(R.array.car_head));
        }
        popView.setAdapter(carLisenceHeadAdapter);
        showPopwindow(v);
    }

    private PopupWindow pop;

    /**
     * Shared by all three pickers: the window is built lazily around popView and then reused.
     * Clicking an anchor while the window is showing dismisses it instead of reshowing it.
     * Otherwise the width is reset to the anchor's measured width, since the buttons may differ,
     * and the window drops 15 pixels below the anchor.
     */
    private void showPopwindow(View v) {
        if (pop == null) {
            pop = new PopupWindow(popView, v.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setFocusable(true);
        }
        pop.setOutsideTouchable(true);
        if (!pop.isShowing()) {
            pop.setWidth(v.getMeasuredWidth());
            pop.showAsDropDown(v, 0, 15);
        } else {
            pop.dismiss();
        }
    }

    /**
     * Called after every pick; it does nothing when no popup was ever created.
     */
    private void dismissWindow() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    @Override
    protected void initData() {
        weiZhangPresenter = new WeiZhangPresenter(this);
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    /**
     * Stops the service started in initComponent, releases the presenter, and unbinds the views,
     * which leaves the bound view fields null.
     */
    @Override
    protected void destory() {
        stopService(weizhangIntent);
        weiZhangPresenter.onDestory();
        ButterKnife.unbind(IllegalActivity.this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The item's runtime type shows which picker is open: a Province, a City, or a prefix
        // String.
        Object object = parent.getItemAtPosition(position);
        if (object instanceof Province) {
            Province province = ((Province) object);
            currentChooseProvince = province;
            tvChooseProvince.setText(province.getProvinceName());
            // The city chosen before belongs to the old province, so it is dropped.
            city = null;
            tvChooseCity.setText("");
        } else if (object instanceof City) {
            City city = (City) object;
            this.city = city;
            tvChooseCity.setText(city.getCityName());
        } else if (object instanceof String) {
            String firstWord = (String) object;
            btLicensePlateFirst.setText(firstWord);
        }

        // The popup closes after any pick, including an item matching none of the three types.
        dismissWindow();
    }
}
