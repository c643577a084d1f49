/*
 * Extends ILoadingView with logout outcome callbacks; a failure carries an error message.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface ISettingView extends ILoadingView {

    void logoutSeccuss();

    void logoutFail(String errorMsg);
}
