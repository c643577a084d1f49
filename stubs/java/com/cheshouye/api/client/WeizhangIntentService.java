package com.cheshouye.api.client;

import android.app.IntentService;
import android.content.Intent;

/*
 * Stand-in for the violation-query SDK's start-up service (com.cheshouye.api.client
 * .WeizhangIntentService), written from this project's callers. It loads WeizhangClient's data off
 * the main thread. The "appId" and "appKey" extras identify the app to the query server; the
 * stand-in answers from its own data, so it needs neither. WeizhangClient also loads the data on
 * its first call, so it answers whether or not this service has run.
 */
public class WeizhangIntentService extends IntentService {

    public WeizhangIntentService() {
        super("WeizhangIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        WeizhangClient.data();
    }
}
