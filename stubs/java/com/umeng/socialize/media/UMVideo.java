package com.umeng.socialize.media;

/*
 * Stand-in for the share SDK's video item (com.umeng.socialize.media.UMVideo), written from this
 * project's callers. Never played, and the text-only share carries none of its details.
 */
public class UMVideo extends UMediaObject {

    public UMVideo(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(String thumb) {
    }
}
