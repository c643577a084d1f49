/*
 * View callbacks for clearing all messages, added to the loading and empty-state callbacks it
 * inherits.
 */
package com.zenviren.cheyoufuwu.ui.homePage.message.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.IEmptyView;

public interface IMessageView extends IEmptyView {

    void onCleaning();
    void onClearMessageSuccess();
    void onClearFail(String message);
}
