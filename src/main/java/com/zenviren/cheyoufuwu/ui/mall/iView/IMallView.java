/*
 * Adds no methods beyond those it inherits from ILoadingView.
 */
package com.zenviren.cheyoufuwu.ui.mall.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IMallView extends ILoadingView{
}
