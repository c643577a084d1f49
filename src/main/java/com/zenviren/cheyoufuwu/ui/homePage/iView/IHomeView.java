package com.zenviren.cheyoufuwu.ui.homePage.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.IEmptyView;

/**
 * 首页view接口
 */
public interface IHomeView extends IEmptyView{
}
