/*
 * Coupon record in two shapes, each filling its own group of fields while the other group stays 0
 * or null; implementing Serializable lets an instance be written into a Bundle. Only status has a
 * setter, so it is the one value a caller can change after parsing.
 */
package com.cylavia.divinate.entity;

import java.io.Serializable;

/**
 * 优惠券：领取列表用 id、money、type、status、endDiscountTime，
 * 我的优惠券用 id、dcType、dcMoney、dcedt
 */
public class Tickets implements Serializable {

    private int id;
    private int money;
    private int type;
    private int status;
    private String endDiscountTime;
    private int dcType;
    private int dcMoney;
    private String dcedt;

    public int getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEndDiscountTime() {
        return endDiscountTime;
    }

    public int getDcType() {
        return dcType;
    }

    public int getDcMoney() {
        return dcMoney;
    }

    public String getDcedt() {
        return dcedt;
    }
}
