package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the share SDK's service factory (com.umeng.socialize.controller.UMServiceFactory),
 * written from this project's callers: one service per descriptor.
 */
public final class UMServiceFactory {

    private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

    private UMServiceFactory() {
    }

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = services.get(descriptor);
        if (service == null) {
            service = new UMSocialService();
            services.put(descriptor, service);
        }
        return service;
    }
}
