package com.umeng.socialize.controller;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.EnumMap;
import java.util.Map;

/*
 * Stand-in for the share SDK's share service (com.umeng.socialize.controller.UMSocialService),
 * written from this project's callers. No share service is rebuilt: postShare hands the chosen
 * platform's text to Android (an SMS compose intent for SMS, ACTION_SEND text for the others) and
 * reports code 200, or SHARE_NOT_TAKEN when the platform was never added or no app takes the intent.
 */
public class UMSocialService {

    public static final int SHARE_OK = 200;
    public static final int SHARE_NOT_TAKEN = 40000;

    private final SocializeConfig config = new SocializeConfig();
    private final SocializeEntity entity = new SocializeEntity();
    private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);
    private String shareContent;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /**
     * The text for every platform whose own content has none.
     */
    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * A platform's share content replaces that platform's earlier one. Images, music and video carry
     * no text, so the text-only stand-in does not keep them.
     */
    public void setShareMedia(UMediaObject media) {
        if (media instanceof BaseShareContent) {
            BaseShareContent content = (BaseShareContent) media;
            contents.put(content.getTargetPlatform(), content);
        }
    }

    /**
     * Runs on the caller's thread: onStart, the hand-over, then onComplete.
     */
    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        int code = SHARE_NOT_TAKEN;
        if (UMSsoHandler.isAdded(platform)) {
            try {
                context.startActivity(intentFor(platform));
                code = SHARE_OK;
            } catch (ActivityNotFoundException e) {
                // no app on the device takes it
            }
        }
        listener.onComplete(platform, code, entity);
    }

    private Intent intentFor(SHARE_MEDIA platform) {
        BaseShareContent content = contents.get(platform);
        String text = content != null && content.getShareContent() != null ? content.getShareContent() : shareContent;
        if (platform == SHARE_MEDIA.SMS) {
            Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            sms.putExtra("sms_body", text);
            return sms;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (content != null && content.getTargetUrl() != null) {
            text = text == null ? content.getTargetUrl() : text + "\n" + content.getTargetUrl();
        }
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (content != null && content.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        }
        return send;
    }
}
