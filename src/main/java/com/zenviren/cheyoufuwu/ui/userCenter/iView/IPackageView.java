/*
 * Declares no methods of its own and inherits every callback from IEmptyView.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.IEmptyView;

public interface IPackageView extends IEmptyView{
}
