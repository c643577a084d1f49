package com.cheshouye.api.client.json;

/*
 * Stand-in for the violation-query SDK's province (com.cheshouye.api.client.json.ProvinceInfoJson),
 * written from this project's callers. Read from the stand-in's data file.
 */
public class ProvinceInfoJson {

    private int province_id;
    private String province_name;

    public int getProvinceId() {
        return province_id;
    }

    public String getProvinceName() {
        return province_name;
    }
}
