/*
 * Getter-only price entry keyed by productId; unlike OrderBeen, price is an int here.
 */
package com.cylavia.divinate.entity;

/**
 * 产品价格
 */
public class PriceBeen {

    private int productId;
    private int price;
    private String productName;

    public int getProductId() {
        return productId;
    }

    public int getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }
}
