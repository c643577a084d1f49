/*
 * Mutable bean for one city as ICity exposes it: a numeric id, a display name, two spelling
 * strings and upId, each with a plain getter and setter. Being Serializable, it can be put in an
 * Intent or Bundle.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.zenviren.cheyoufuwu.model.iinterface.ICity;

import java.io.Serializable;

/**
 * 城市
 */
public class City implements ICity, Serializable {
    /**
     * An int here, while SettingFactory stores the current city id as a long, so it widens when
     * stored.
     */
    private int cityId;
    private String cityName;
    private String firstSpell;
    private String allSpell;
    private long upId;

    @Override
    public String getFirstSpell() {
        return firstSpell;
    }

    @Override
    public void setFirstSpell(String firstSpell) {
        this.firstSpell = firstSpell;
    }

    @Override
    public void setAllSpell(String allSpell) {
        this.allSpell = allSpell;
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String getAllSpell() {
        return allSpell;
    }

    @Override
    public int getCityId() {
        return cityId;
    }

    @Override
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public long getUpId() {
        return upId;
    }

    @Override
    public void setUpId(long upId) {
        this.upId = upId;
    }
}
