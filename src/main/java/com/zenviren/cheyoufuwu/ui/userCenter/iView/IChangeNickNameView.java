/*
 * Extends ILoadingView with one callback for a successful nickname change.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IChangeNickNameView extends ILoadingView{
    //修改昵称成功
    void changeSuccess();
}
