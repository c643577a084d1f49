/*
 * Immutable value holder for one article: the constructor fixes the name, photo URL, category and
 * time, and the IAutoSense getters return them. On each call, getDate formats the stored timestamp
 * into a year-month-day string through DateUtil.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.zenviren.cheyoufuwu.model.iinterface.IAutoSense;
import com.zenviren.common.util.DateUtil;

/**
 * 汽车常识文章 (a car-knowledge article), shown in the article collection.
 */
public class AutoSense implements IAutoSense {
    private String name;
    private String photoUrl;
    private String category;
    /**
     * Milliseconds; getDate shows the day only.
     */
    private long time;

    public AutoSense(String name, String photoUrl, String category, long time) {
        this.name = name;
        this.photoUrl = photoUrl;
        this.category = category;
        this.time = time;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDate() {
        return DateUtil.get_YYYY_MM_DD_Date(time);
    }
}
