/*
 * Callbacks a screen receives when completing registration succeeds or fails.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.iView;

public interface ICompleteRegistView {

    void registFail(String msg);
    void registSuccess();
}
