/*
 * Read-only, serializable view of one appointment, with its begin and end times given as text
 * rather than raw numbers.
 */
package com.zenviren.cheyoufuwu.model.iinterface;

import java.io.Serializable;

public interface IApporintment extends Serializable{
    long getAppintmentId();

    String getApporintmentBeginTime();

    String getApporintmentEndTime();

    String getServiceName();

    String getQr_code_url();

    String getInstructions();

    String getUserPhone();

    String getVolume_code();
}
