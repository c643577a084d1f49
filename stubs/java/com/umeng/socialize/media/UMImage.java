package com.umeng.socialize.media;

import android.content.Context;

/*
 * Stand-in for the share SDK's image (com.umeng.socialize.media.UMImage), written from this
 * project's callers: a drawable resource or an image URL. The stand-in hands on text only, so the
 * image is kept, never loaded.
 */
public class UMImage extends UMediaObject {

    private final int resourceId;
    private final String url;
    private int imageSizeLimit;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resourceId = 0;
        this.url = url;
    }

    public void setImageSizeLimit(int imageSizeLimit) {
        this.imageSizeLimit = imageSizeLimit;
    }
}
