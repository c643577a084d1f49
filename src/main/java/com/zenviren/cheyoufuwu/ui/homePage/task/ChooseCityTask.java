package com.zenviren.cheyoufuwu.ui.homePage.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.model.iinterface.ICity;
import com.zenviren.cheyoufuwu.model.imp.City;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks a city name up in the city data shipped with the app (assets/city.csv: a header line, then
 * id and name a line; the ids are the server's). A trailing
 * 市 is ignored, so the located "北京市" finds 北京. A null name finds every city.
 */
public class ChooseCityTask extends BaseUITask<Void, Void, ReturnMes<List<ICity>>> {

    private static final String CITY_FILE = "city.csv";
    private String mCityName;

    public ChooseCityTask(Context context, String cityName, UITaskCallBack<ReturnMes<List<ICity>>> taskCallBack) {
        super(context, taskCallBack, true);
        this.mCityName = cityName;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes<List<ICity>> listReturnMes) {
        // An empty list is passed on as it is: SplashActivity then keeps the earlier city id.
        mTaskCallBack.onPostExecute(listReturnMes);
    }

    @Override
    protected void fromDBDataError(String errorMsg) {
        mTaskCallBack.onExecuteError(errorMsg);
    }

    @Override
    protected ReturnMes<List<ICity>> getDataFromDB() throws Exception {
        String name = mCityName == null ? null : mCityName.replaceAll("市$", "");
        List<ICity> cities = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(CITY_FILE), "UTF-8"))) {
            reader.readLine();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] fields = line.split(",");
                if (name == null || name.equals(fields[1])) {
                    City city = new City();
                    city.setCityId(Integer.parseInt(fields[0]));
                    city.setCityName(fields[1]);
                    cities.add(city);
                }
            }
        }
        ReturnMes<List<ICity>> returnMes = new ReturnMes<>();
        returnMes.status = "OK";
        returnMes.object = cities;
        return returnMes;
    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes<List<ICity>> listReturnMes) {

    }

    @Override
    protected void fromNetWorkDataError(String errorMsg) {

    }

    @Override
    protected ReturnMes<List<ICity>> getDataFromNetwork() throws Exception {
        return null;
    }
}
