package com.amap.api.location.core;

/*
 * Stand-in for the error object the map SDK's location client attaches to every AMapLocation
 * (com.amap.api.location.core.AMapLocException), written from this project's callers. Error code
 * 0 means a good fix.
 */
public class AMapLocException extends Exception {

    private final int errorCode;

    public AMapLocException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
