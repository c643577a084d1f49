/*
 * Read-only view of one gold-balance entry, with its amount and time as text.
 */
package com.zenviren.cheyoufuwu.model.iinterface;

/**
 * 金币盘子操作细节对象接口
 */
public interface IGoldOperationDetail {
    int REDUSE = 0;
    int INCREASE = 1;

    String getOperationName();

    String getGoldCount();

    String getTimeStamp();
}
