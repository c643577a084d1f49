package com.zenviren.common.util;

import com.squareup.otto.Bus;

/**
 * The app's one event bus. Events are posted on the main thread.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
