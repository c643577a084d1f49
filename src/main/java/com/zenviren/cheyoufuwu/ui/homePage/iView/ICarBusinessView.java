package com.zenviren.cheyoufuwu.ui.homePage.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.IEmptyView;

/**
 * 汽车业务view接口
 */
public interface ICarBusinessView extends IEmptyView {
}
