/*
 * Callbacks a screen receives as a login starts, fails or succeeds.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.iView;

public interface ILoginView {

    void onLoging();
    void loginFail(String msg);
    void loginSuccess();
}
