/*
 * Read-only view of one integral-balance entry, with its amount and time given as text.
 */
package com.zenviren.cheyoufuwu.model.iinterface;

/**
 * 积分盘子操作细节对象接口
 */
public interface IIntegralOperationDetail {
    int REDUSE = 0;
    int INCREASE = 1;

    String getOperationName();

    String getIntegralCount();

    String getTimeStamp();
}
