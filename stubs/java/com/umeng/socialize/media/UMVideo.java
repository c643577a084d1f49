package com.umeng.socialize.media;

/*
 * Stand-in for the share SDK's video item (com.umeng.socialize.media.UMVideo), written from this
 * project's callers. Kept, never played.
 */
public class UMVideo extends UMediaObject {

    private final String url;
    private String title;
    private String thumb;

    public UMVideo(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
