/*
 * Has getters only, so its private fields can be filled only by field-level parsing such as a JSON
 * mapper; unset fields stay 0 or null.
 */
package com.cylavia.divinate.entity;

/**
 * 解梦类型（id、name）与梦境条目（id、title）
 */
public class Dream {

    private int id;
    private String name;
    private String title;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
