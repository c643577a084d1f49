package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

/*
 * Stand-in for the share SDK's sign-in handler base (com.umeng.socialize.sso.UMSsoHandler), written
 * from this project's callers. No sign-in service is rebuilt: a handler only adds its platform, and
 * UMSocialService.postShare takes a platform only once it has been added.
 */
public abstract class UMSsoHandler {

    private static final Set<SHARE_MEDIA> addedPlatforms = EnumSet.noneOf(SHARE_MEDIA.class);

    /**
     * The platform this handler adds, or null for one postShare does not offer.
     */
    protected abstract SHARE_MEDIA getPlatform();

    public void addToSocialSDK() {
        SHARE_MEDIA platform = getPlatform();
        if (platform != null) {
            synchronized (addedPlatforms) {
                addedPlatforms.add(platform);
            }
        }
    }

    /**
     * Whether a handler for the platform has been added.
     */
    public static boolean isAdded(SHARE_MEDIA platform) {
        synchronized (addedPlatforms) {
            return addedPlatforms.contains(platform);
        }
    }

    /**
     * The link the platform's sign-in page leads back to; unused, as nothing signs in here.
     */
    public void setTargetUrl(String targetUrl) {
    }

    /**
     * Finishes a sign-in that came back through an activity result. The stand-in starts none, so
     * there is nothing to finish.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
