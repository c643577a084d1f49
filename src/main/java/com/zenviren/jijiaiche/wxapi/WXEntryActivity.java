/*
 * Empty subclass of the imported callback activity; all of its behaviour comes from that
 * superclass.
 */
package com.zenviren.jijiaiche.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
