/*
 * Serializable bean that pairs a province's numeric id with its name through plain getters and
 * setters.
 */
package com.zenviren.cheyoufuwu.model.imp;

import java.io.Serializable;

/**
 * 省份
 */
public class Province implements Serializable {
    private int provinceID;
    private String provinceName;

    public int getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
