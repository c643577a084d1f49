package com.umeng.socialize.media;

import android.content.Context;

/*
 * Stand-in for the share SDK's image (com.umeng.socialize.media.UMImage), written from this
 * project's callers: a drawable resource or an image URL. The stand-in hands on text only, so the
 * image is never loaded; only an image URL is kept (null for a resource).
 */
public class UMImage extends UMediaObject {

    private final String url;

    public UMImage(Context context, int resourceId) {
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public void setImageSizeLimit(int imageSizeLimit) {
    }
}
