/*
 * Carries one sign-matching result; implementing Serializable means an instance can be written
 * into an Intent or Bundle extra. The two positions index the sign arrays, while the four scores,
 * the short description and the full text are plain values set by the caller with no checks.
 */
package com.cylavia.divinate.entity;

import java.io.Serializable;

/**
 * 星座配对结果：两个星座在 SharedPrefre 数组中的位置、四项指数、描述与内容
 */
public class Constellation implements Serializable {

    private int nvPosition;
    private int nanPosition;
    /**
     * friend, love, merry and family are four separate scores with no range enforced here; any int
     * given to a setter is kept.
     */
    private int friend;
    private int love;
    private int merry;
    private int family;
    private String disc;
    private String content;

    public int getNvPosition() {
        return nvPosition;
    }

    public void setNvPosition(int nvPosition) {
        this.nvPosition = nvPosition;
    }

    public int getNanPosition() {
        return nanPosition;
    }

    public void setNanPosition(int nanPosition) {
        this.nanPosition = nanPosition;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public int getMerry() {
        return merry;
    }

    public void setMerry(int merry) {
        this.merry = merry;
    }

    public int getFamily() {
        return family;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public String getDisc() {
        return disc;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
