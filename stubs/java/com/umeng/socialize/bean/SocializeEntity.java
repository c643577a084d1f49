package com.umeng.socialize.bean;

/*
 * Stand-in for the share SDK's share entity (com.umeng.socialize.bean.SocializeEntity), written from
 * this project's callers, which only pass it on: it holds nothing.
 */
public class SocializeEntity {
}
