/*
 * Pairs an image resource id with a display name for one sign entry, filled through setters by
 * whoever builds the list.
 */
package com.cylavia.divinate.entity;

/**
 * 星座滚轮项：图片资源 id 与名称
 */
public class ConsBeen {

    private int image;
    private String name;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
