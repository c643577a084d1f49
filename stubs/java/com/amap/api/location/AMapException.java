package com.amap.api.location;

/*
 * Stand-in for the error object the map SDK's location client attaches to every AMapLocation,
 * written from this project's callers. Error code 0 means a good fix.
 */
public class AMapException extends Exception {

    private final int errorCode;

    AMapException(int errorCode, String errorMessage) {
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
