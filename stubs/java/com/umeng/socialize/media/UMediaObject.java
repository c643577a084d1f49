package com.umeng.socialize.media;

/*
 * Stand-in for the share SDK's media base type, written from this project's callers: whatever
 * UMSocialService.setShareMedia takes (images, music, video and the per-platform share contents).
 */
public abstract class UMediaObject {
}
