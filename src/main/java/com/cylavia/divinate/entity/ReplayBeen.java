/*
 * Getter-only record shared by two uses, so a given instance may have only some of its fields set
 * while the rest stay null.
 */
package com.cylavia.divinate.entity;

/**
 * 评论（mobile、time、comment）与首页中奖播报（number、result）
 */
public class ReplayBeen {

    private String mobile;
    private String time;
    private String comment;
    private String number;
    private String result;

    public String getMobile() {
        return mobile;
    }

    public String getTime() {
        return time;
    }

    public String getComment() {
        return comment;
    }

    public String getNumber() {
        return number;
    }

    public String getResult() {
        return result;
    }
}
