/*
 * Receives a list of cities to show, alongside the loading callbacks it inherits.
 */
package com.zenviren.cheyoufuwu.ui.homePage.iView;

import com.zenviren.cheyoufuwu.model.iinterface.ICity;
import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

import java.util.List;

public interface ICityView extends ILoadingView {
    void setCityList(List<ICity> iCityList);
}
