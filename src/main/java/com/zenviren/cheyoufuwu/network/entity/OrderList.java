/*
 * A full reply type whose "result" array is read directly into the orders list.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.Order;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/***
 * <p>
 * 订单查询， 获取订单返回数据
 */
public class OrderList extends BaseResultList{

    @SerializedName("result")
    public List<Order> orders;
}
