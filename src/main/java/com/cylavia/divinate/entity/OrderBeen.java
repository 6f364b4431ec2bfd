/*
 * Getter-only order record; price and time are kept as strings and displayed as they are, while
 * productId stays numeric.
 */
package com.cylavia.divinate.entity;

/**
 * 历史订单：json 为测算结果的返回（含 "data"）
 */
public class OrderBeen {

    private int productId;
    private String json;
    private String productName;
    private String price;
    private String time;

    public int getProductId() {
        return productId;
    }

    public String getJson() {
        return json;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }
}
