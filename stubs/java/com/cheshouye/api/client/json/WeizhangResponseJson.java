package com.cheshouye.api.client.json;

import java.util.List;

/*
 * Stand-in for the violation-query SDK's answer (com.cheshouye.api.client.json.WeizhangResponseJson),
 * written from this project's callers: a status code (see the app's WeizhangConsts), the records,
 * their count and their total points and fine. The record list is never null.
 */
public class WeizhangResponseJson {

    private final int status;
    private final List<WeizhangResponseHistoryJson> historys;
    private final int count;
    private final int total_score;
    private final int total_money;

    public WeizhangResponseJson(int status, List<WeizhangResponseHistoryJson> historys) {
        this.status = status;
        this.historys = historys;
        int score = 0;
        int money = 0;
        for (WeizhangResponseHistoryJson history : historys) {
            score += history.getFen();
            money += history.getMoney();
        }
        this.count = historys.size();
        this.total_score = score;
        this.total_money = money;
    }

    public int getStatus() {
        return status;
    }

    public List<WeizhangResponseHistoryJson> getHistorys() {
        return historys;
    }

    public int getCount() {
        return count;
    }

    public int getTotal_score() {
        return total_score;
    }

    public int getTotal_money() {
        return total_money;
    }
}
