/*
 * Getter-only record; ScoreListAdapter adds a plus only when score is above zero.
 */
package com.cylavia.divinate.entity;

/**
 * 积分变动记录：score 为增减的积分（负数为扣除）
 */
public class Score {

    private int score;
    private String reason;
    private String time;

    public int getScore() {
        return score;
    }

    public String getReason() {
        return reason;
    }

    public String getTime() {
        return time;
    }
}
