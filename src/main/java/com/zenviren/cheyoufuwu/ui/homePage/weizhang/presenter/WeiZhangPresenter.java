/*
 * Connects the violation screens to WeizhangClient and WeizhangQueryTask. Whichever constructor
 * runs keeps a weak reference to its view and registers the presenter on the event bus, which
 * onDestory undoes. getProvince and getCity turn client lists into Province and City models. query
 * runs the lookup as a task whose callbacks drive the IWeiZhangView loading states and totals,
 * then post the history list as an OnWeizhangDataChangeEvent for other subscribers.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.presenter;

import com.cheshouye.api.client.WeizhangClient;
import com.cheshouye.api.client.json.CarInfo;
import com.cheshouye.api.client.json.CityInfoJson;
import com.cheshouye.api.client.json.ProvinceInfoJson;
import com.cheshouye.api.client.json.WeizhangResponseHistoryJson;
import com.cheshouye.api.client.json.WeizhangResponseJson;
import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.model.imp.City;
import com.zenviren.cheyoufuwu.model.imp.Province;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.event.OnWeizhangDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.iView.IWeiZhangInputDetailView;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.iView.IWeiZhangView;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.task.WeizhangQueryTask;
import com.zenviren.common.util.BusProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WeiZhangPresenter extends BasePresenter {

    /**
     * Each instance sets just one of these two references, depending on the constructor; query's
     * callbacks read only this one.
     */
    private WeakReference<IWeiZhangView> weiZhangViewWeakReference;
    private WeakReference<IWeiZhangInputDetailView> weiZhangInputDetailViewWeakReference;

    public WeiZhangPresenter(IWeiZhangView weiZhangView) {
        super();
        weiZhangViewWeakReference = new WeakReference<IWeiZhangView>(weiZhangView);
        // The presenter stays subscribed to the bus until onDestory runs.
        BusProvider.getInstance().register(this);
    }

    public WeiZhangPresenter(IWeiZhangInputDetailView weiZhangInputDetailView) {
        super();
        weiZhangInputDetailViewWeakReference = new WeakReference<IWeiZhangInputDetailView>(weiZhangInputDetailView);
        BusProvider.getInstance().register(this);
    }

    /**
     * Calls WeizhangClient.getAllProvince on the caller's thread and copies id and name into
     * Province objects in the same order; a null or empty result gives an empty list, not null.
     */
    public List<Province> getProvince() {
        List<ProvinceInfoJson> provinceInfoJsons = WeizhangClient.getAllProvince();
        List<Province> provinces = new ArrayList<Province>();
        if (provinceInfoJsons != null && !provinceInfoJsons.isEmpty()) {
            for (ProvinceInfoJson json :
                    provinceInfoJsons) {
                String provinceName = json.getProvinceName();
                int provinceId = json.getProvinceId();
                Province province = new Province();
                province.setProvinceID(provinceId);
                province.setProvinceName(provinceName);
                provinces.add(province);
            }
        }
        return provinces;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestory() {
        BusProvider.getInstance().unregister(this);
        if (weiZhangViewWeakReference != null) {
            weiZhangViewWeakReference.clear();
            weiZhangViewWeakReference = null;
        }

    }

    /**
     * Same mapping as getProvince for the cities of provinceid: three CityInfoJson entries become
     * three City objects, and null or empty input returns an empty list.
     */
    public List<City> getCity(int provinceid) {
        List<CityInfoJson> jsons = WeizhangClient.getCitys(provinceid);
        List<City> cities = new ArrayList<City>();
        if (jsons != null && !jsons.isEmpty()) {
            for (CityInfoJson json :
                    jsons) {
                String city_name = json.getCity_name();
                int city_id = json.getCity_id();
                City city = new City();
                city.setCityId(city_id);
                city.setCityName(city_name);
                cities.add(city);
            }
        }
        return cities;
    }

    public void query(CarInfo carInfo) {
        // The task gets the application context, not the view, and excuteProxy is given a null
        // Void array since the task takes no parameters.
        new WeizhangQueryTask(CheYouApplication.getInstance(), carInfo, new UITaskCallBack<ReturnMes<WeizhangResponseJson>>() {

            @Override
            public void onPreExecute() {
                weiZhangViewWeakReference.get().onLoading();
            }

            @Override
            public void onPostExecute(ReturnMes<WeizhangResponseJson> returnMes) {

                // This is reached only when the task found a non-null object whose status is not
                // in its error list. A view gone or released by onDestory gets nothing.
                if (weiZhangViewWeakReference == null || !checkRefrence(weiZhangViewWeakReference)) {
                    return;
                }
                // Totals go to the view right after onLoaded ends the loading state; the history
                // list itself is not shown here but posted on the bus below.
                List<WeizhangResponseHistoryJson> historys = returnMes.object.getHistorys();
                weiZhangViewWeakReference.get().onLoaded();
                weiZhangViewWeakReference.get().setCount(returnMes.object.getCount());
                weiZhangViewWeakReference.get().setFen(returnMes.object.getTotal_score());
                weiZhangViewWeakReference.get().setMoney(returnMes.object.getTotal_money());
                BusProvider.getInstance().post(new OnWeizhangDataChangeEvent(historys));


            }

            @Override
            public void onExecuteError(String errorMsg) {
                if (weiZhangViewWeakReference != null && checkRefrence(weiZhangViewWeakReference)) {
                    // errorMsg is whichever text the task chose: a mapped status message, the
                    // get_date_error string, or the ReturnMes error text.
                    weiZhangViewWeakReference.get().onLoadFail(errorMsg);
                }
            }
        }).excuteProxy((Void[]) null);
    }
}
