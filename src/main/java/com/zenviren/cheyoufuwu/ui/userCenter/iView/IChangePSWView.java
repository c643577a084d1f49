/*
 * Extends ILoadingView with one callback for a successful password change.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IChangePSWView extends ILoadingView{

    //修改密码成功
    void changePSWSuccess();
}
