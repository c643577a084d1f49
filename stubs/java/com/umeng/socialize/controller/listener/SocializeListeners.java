package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

/*
 * Stand-in for the share SDK's listener holder (com.umeng.socialize.controller.listener
 * .SocializeListeners), written from this project's callers.
 */
public final class SocializeListeners {

    private SocializeListeners() {
    }

    /**
     * Told when a post starts and how it ended: code 200 on success, another code otherwise.
     */
    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
    }
}
