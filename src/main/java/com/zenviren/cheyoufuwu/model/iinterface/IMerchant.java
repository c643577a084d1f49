package com.zenviren.cheyoufuwu.model.iinterface;

/**
 * 商家对象接口. No member is called on it.
 */
public interface IMerchant {
}
