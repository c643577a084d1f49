package com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter;

import android.content.Context;

import com.zenviren.cheyoufuwu.model.imp.City;

/**
 * 违章查询的城市弹出列表适配器. Each item is a City, and its row shows the city name. The screen
 * sets the cities on every open, as the province may have changed.
 */
public class CityAdapter extends TextItemAdapter<City> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(City city) {
        return city.getCityName();
    }
}
