package com.umeng.socialize.media;

/*
 * Stand-in for the share SDK's music item (com.umeng.socialize.media.UMusic), written from this
 * project's callers. Kept, never played.
 */
public class UMusic extends UMediaObject {

    private final String url;
    private String author;
    private String title;
    private String thumb;

    public UMusic(String url) {
        this.url = url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
