package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

/*
 * Stand-in for the map SDK's location fix (com.amap.api.location.AMapLocation), written from this
 * project's callers: an Android Location (latitude, longitude) plus the city name and an error
 * object that is never null.
 */
public class AMapLocation extends Location {

    private final String city;
    private final AMapLocException exception;

    /**
     * A good fix: error code 0, with the city the Geocoder named ("" when it named none).
     */
    AMapLocation(Location fix, String city) {
        super(fix);
        this.city = city;
        this.exception = new AMapLocException(0, "");
    }

    /**
     * A failed request: no position, an empty city and the given nonzero error code.
     */
    AMapLocation(String provider, int errorCode, String errorMessage) {
        super(provider);
        this.city = "";
        this.exception = new AMapLocException(errorCode, errorMessage);
    }

    public String getCity() {
        return city;
    }

    public AMapLocException getAMapException() {
        return exception;
    }
}
