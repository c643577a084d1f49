/*
 * Marker view type adding nothing to ILoadingView's loading callbacks.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IWeiZhangInputDetailView extends ILoadingView {
}
