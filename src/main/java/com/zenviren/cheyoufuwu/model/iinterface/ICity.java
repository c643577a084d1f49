package com.zenviren.cheyoufuwu.model.iinterface;

/**
 * City对象接口
 */
public interface ICity {
    /***
     * 获取第一个拼音
     */
    String getFirstSpell();

    /**
     * 设置第一个拼音
     */
    void setFirstSpell(String firstSpell);

    /**
     * 设置全拼
     */
    void setAllSpell(String allSpell);

    /**
     * 获取的城市名称
     */
    String getCityName();

    /**
     * 设置城市名称
     */
    void setCityName(String cityName);

    /**
     * 获取城市名称全拼
     */
    String getAllSpell();

    /**
     * 获取城市ID
     */
    int getCityId();

    /**
     * 设置城市ID
     */
    void setCityId(int cityId);

    /**
     * 获取上级城市ID
     */
    long getUpId();

    /**
     * 设置上级城市ID
     */
    void setUpId(long upId);

}
