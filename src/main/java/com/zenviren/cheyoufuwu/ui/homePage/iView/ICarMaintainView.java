package com.zenviren.cheyoufuwu.ui.homePage.iView;

/**
 * 汽车保养view接口
 */
public interface ICarMaintainView {
}
