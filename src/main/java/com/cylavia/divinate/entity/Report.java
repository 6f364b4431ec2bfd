/*
 * Getter-only report entry; the json text is kept raw and not parsed here.
 */
package com.cylavia.divinate.entity;

/**
 * 面相报告记录：json 为分析结果的返回（含 "data"）
 */
public class Report {

    private String json;
    private String name;
    private String time;

    public String getJson() {
        return json;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
