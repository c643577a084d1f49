/*
 * Otto subscriber callbacks for when the network goes away or comes back.
 */
package com.zenviren.common.interfase;

import com.squareup.otto.Subscribe;

public interface OnNetworkStateChanged
{
    @Subscribe
    void onNetworkUnable();

    @Subscribe
    void onNetworkEnable();
}
