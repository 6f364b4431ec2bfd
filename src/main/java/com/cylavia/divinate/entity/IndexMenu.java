/*
 * Getter-only record; id and name stay 0 and null unless filled by field-level parsing.
 */
package com.cylavia.divinate.entity;

/**
 * 首页菜单项
 */
public class IndexMenu {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
