/*
 * Event object carrying a list of IService items; the constructor keeps the given list, and
 * getMerchandises returns that same reference.
 */
package com.zenviren.cheyoufuwu.ui.mall.event;

import com.zenviren.cheyoufuwu.model.iinterface.IService;

import java.util.List;

public class OnMerchandiseDataChangeEvent {
    private List<IService> merchandises;

    public List<IService> getMerchandises() {
        return merchandises;
    }

    public OnMerchandiseDataChangeEvent(List<IService> merchandise) {
        this.merchandises = merchandise;
    }
}
