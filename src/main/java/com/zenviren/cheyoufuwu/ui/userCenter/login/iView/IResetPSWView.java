/*
 * Callbacks a screen receives when a password reset succeeds or fails.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.iView;

public interface IResetPSWView {

    void resetFail(String msg);
    void resetSuccess();
}
