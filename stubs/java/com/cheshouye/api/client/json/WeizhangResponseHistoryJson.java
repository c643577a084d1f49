package com.cheshouye.api.client.json;

/*
 * Stand-in for the violation-query SDK's violation record
 * (com.cheshouye.api.client.json.WeizhangResponseHistoryJson), written from this project's callers.
 * Read from the stand-in's data file.
 */
public class WeizhangResponseHistoryJson {

    /** When, as "yyyy-MM-dd HH:mm". */
    private String occur_date;
    /** Where. */
    private String occur_area;
    /** What the driver did. */
    private String info;
    /** Penalty points. */
    private int fen;
    /** Fine in yuan. */
    private int money;

    public String getOccur_date() {
        return occur_date;
    }

    public String getOccur_area() {
        return occur_area;
    }

    public String getInfo() {
        return info;
    }

    public int getFen() {
        return fen;
    }

    public int getMoney() {
        return money;
    }
}
