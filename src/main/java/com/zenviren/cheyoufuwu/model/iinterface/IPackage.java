/*
 * Read-only view of one package; PURCHASED and NOT_PURCHASED are the raw flag values behind
 * getIsPurchase.
 */
package com.zenviren.cheyoufuwu.model.iinterface;

import java.util.List;

public interface IPackage {
    public int PURCHASED = 1;
    public int NOT_PURCHASED = 0;

    String getPackageName();

    String getPackagePrice();

    String getPackageDetail();

    boolean getIsPurchase();

    List<String> getRules();

    String getPackageCode();
}
