/*
 * Holds one ad's image address and HTML5 page address behind IAD; the fields are private and have
 * no setters, so only reflection can fill them.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.zenviren.cheyoufuwu.model.iinterface.IAD;

public class AD implements IAD {
    private String adImageUrl;
    private String adHTML5Url;

    @Override
    public String getAdImageUrl() {
        return adImageUrl;
    }

    @Override
    public String getAdHTML5Url() {
        return adHTML5Url;
    }
}
