/*
 * Package offer that Gson fills from JSON, with public fields and IPackage getters over them; it
 * is also Serializable.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.zenviren.cheyoufuwu.model.iinterface.IPackage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Package implements IPackage, Serializable {
    @SerializedName("packageCode")
    public String packageCode;
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("packageid")
    public String packageid;
    @SerializedName("packageCost")
    public String packageCost;
    @SerializedName("packageDetail")
    public String packageDetail;
    @SerializedName("isOrdered")
    public int isOrdered;
    /**
     * The JSON key is "rule"; getRules returns this list itself, which is null if the key was
     * missing.
     */
    @SerializedName("rule")
    public List<String> rule;

    @Override
    public String getPackageName() {
        return packageName;
    }

    /**
     * The price comes from the packageCost field, kept as text exactly as received.
     */
    @Override
    public String getPackagePrice() {
        return packageCost;
    }

    @Override
    public String getPackageDetail() {
        return packageDetail;
    }

    /**
     * Only an isOrdered value of 1 (PURCHASED) counts as bought; 0 or any other number gives
     * false.
     */
    @Override
    public boolean getIsPurchase() {
        return isOrdered==PURCHASED;
    }

    @Override
    public List<String> getRules() {
        return rule;
    }

    @Override
    public String getPackageCode() {
        return packageCode;
    }
}
