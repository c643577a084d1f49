/*
 * Event object carrying a list of IService items; the constructor keeps the given list, and
 * getmMerchandise returns that same reference.
 */
package com.zenviren.cheyoufuwu.ui.mall.event;

import com.zenviren.cheyoufuwu.model.iinterface.IService;

import java.util.List;

public class OnRecommendMerchandiseChangeEvent {
    private List<IService> mMerchandise;

    public List<IService> getmMerchandise() {
        return mMerchandise;
    }

    public OnRecommendMerchandiseChangeEvent(List<IService> merchandises) {
        this.mMerchandise = merchandises;
    }
}
