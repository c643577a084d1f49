/*
 * Declares no methods of its own and inherits every callback from ILoadingView.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IChangeBindingPhoneNumber extends ILoadingView {
}
