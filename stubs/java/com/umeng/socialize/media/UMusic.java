package com.umeng.socialize.media;

/*
 * Stand-in for the share SDK's music item (com.umeng.socialize.media.UMusic), written from this
 * project's callers. Never played, and the text-only share carries none of its details.
 */
public class UMusic extends UMediaObject {

    public UMusic(String url) {
    }

    public void setAuthor(String author) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(String thumb) {
    }
}
