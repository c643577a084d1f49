package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

/*
 * Stand-in for the share SDK's service settings (com.umeng.socialize.bean.SocializeConfig), written
 * from this project's callers.
 */
public class SocializeConfig {

    /**
     * The stand-in shows no toasts, so there are none to turn off.
     */
    public void closeToast() {
    }

    /**
     * Adds the handler's platform, as UMSsoHandler.addToSocialSDK does.
     */
    public void setSsoHandler(UMSsoHandler handler) {
        handler.addToSocialSDK();
    }

    /**
     * The stand-in starts no sign-in screen, so no activity result belongs to a handler: always
     * null.
     */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
