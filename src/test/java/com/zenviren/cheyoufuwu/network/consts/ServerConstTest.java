/*
 * Checks that ServerConst.getBaseUrl uses the SERVER_PROPERTY system property while it is set, and
 * its built-in default once it is cleared.
 */
package com.zenviren.cheyoufuwu.network.consts;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServerConstTest {

    @Test
    public void serverSettingRedirectsBaseUrlUntilCleared() {
        System.setProperty(ServerConst.SERVER_PROPERTY, "http://127.0.0.1:8080");
        try {
            assertEquals("http://127.0.0.1:8080", ServerConst.getBaseUrl());
        } finally {
            // Cleared in finally, so a failed assertion cannot leak the override into other tests.
            System.clearProperty(ServerConst.SERVER_PROPERTY);
        }
        assertEquals("http://203.0.113.58", ServerConst.getBaseUrl());
    }
}
