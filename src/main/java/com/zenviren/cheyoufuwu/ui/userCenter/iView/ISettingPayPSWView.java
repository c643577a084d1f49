/*
 * Extends ILoadingView with one setter that shows the currently bound phone number.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface ISettingPayPSWView extends ILoadingView {
    //展示当前绑定的手机号码
    void setCurrentBindingPhoneNumber(String phoneNumber);
}
