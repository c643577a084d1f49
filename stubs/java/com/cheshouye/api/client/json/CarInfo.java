package com.cheshouye.api.client.json;

/*
 * Stand-in for the violation-query SDK's car query (com.cheshouye.api.client.json.CarInfo), written
 * from this project's callers: the city to search, the full plate, and the engine and frame
 * numbers (or their last characters, as the query screen asks for).
 */
public class CarInfo {

    private int city_id;
    private String chepai_no;
    private String engine_no;
    private String chejia_no;

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getChepai_no() {
        return chepai_no;
    }

    public void setChepai_no(String chepai_no) {
        this.chepai_no = chepai_no;
    }

    public String getEngine_no() {
        return engine_no;
    }

    public void setEngine_no(String engine_no) {
        this.engine_no = engine_no;
    }

    public String getChejia_no() {
        return chejia_no;
    }

    public void setChejia_no(String chejia_no) {
        this.chejia_no = chejia_no;
    }
}
