package com.cheshouye.api.client.json;

/*
 * Stand-in for the violation-query SDK's city (com.cheshouye.api.client.json.CityInfoJson), written
 * from this project's callers. Read from the stand-in's data file; the ids are the app's city ids.
 */
public class CityInfoJson {

    private int city_id;
    private String city_name;

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
