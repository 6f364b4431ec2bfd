/*
 * Carries one birth-chart result: a name, an int sex code, several date strings, the bazi string,
 * a nested count per element and ten lists of strings. Fields are only read and written through
 * getters and setters, with no computation. The lists are stored and returned by reference. A
 * caller who changes a list after setting it, or changes one returned by a getter, therefore
 * changes the bean's data too.
 */
package com.cylavia.divinate.entity;

import java.util.ArrayList;

public class DivinateBeen {

    private String name;
    /**
     * sex is a bare int with no named values here, and an unset bean reports 0.
     */
    private int sex;
    private String chineseDate;
    private String theLunar;
    private String bazi;
    private String lunarBirthday;
    /**
     * This stays null until setWuXingCounts is called, so callers reading element counts must
     * check for null first.
     */
    private WuXingCountsBean wuXingCounts;
    /**
     * Every list field starts null, not empty, and nothing in the class ties the list lengths to
     * each other.
     */
    private ArrayList<String> tiangan;
    private ArrayList<String> dizhi;
    private ArrayList<String> nayin;
    private ArrayList<String> zanggan;
    private ArrayList<String> sizhuShishen;
    private ArrayList<String> dayun;
    private ArrayList<String> dayunshengwangsijue;
    private ArrayList<String> dayunshishen;
    private ArrayList<String> dayunshensha;
    private ArrayList<String> liunian;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getChineseDate() {
        return chineseDate;
    }

    public void setChineseDate(String chineseDate) {
        this.chineseDate = chineseDate;
    }

    public String getTheLunar() {
        return theLunar;
    }

    public void setTheLunar(String theLunar) {
        this.theLunar = theLunar;
    }

    public String getBazi() {
        return bazi;
    }

    public void setBazi(String bazi) {
        this.bazi = bazi;
    }

    public String getLunarBirthday() {
        return lunarBirthday;
    }

    public void setLunarBirthday(String lunarBirthday) {
        this.lunarBirthday = lunarBirthday;
    }

    public WuXingCountsBean getWuXingCounts() {
        return wuXingCounts;
    }

    public void setWuXingCounts(WuXingCountsBean wuXingCounts) {
        this.wuXingCounts = wuXingCounts;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getTiangan() {
        return tiangan;
    }

    public void setTiangan(ArrayList<String> tiangan) {
        this.tiangan = tiangan;
    }

    public ArrayList<String> getDizhi() {
        return dizhi;
    }

    public void setDizhi(ArrayList<String> dizhi) {
        this.dizhi = dizhi;
    }

    public ArrayList<String> getNayin() {
        return nayin;
    }

    public void setNayin(ArrayList<String> nayin) {
        this.nayin = nayin;
    }

    public ArrayList<String> getZanggan() {
        return zanggan;
    }

    public void setZanggan(ArrayList<String> zanggan) {
        this.zanggan = zanggan;
    }

    public ArrayList<String> getSizhuShishen() {
        return sizhuShishen;
    }

    public void setSizhuShishen(ArrayList<String> sizhuShishen) {
        this.sizhuShishen = sizhuShishen;
    }

    public ArrayList<String> getDayun() {
        return dayun;
    }

    public void setDayun(ArrayList<String> dayun) {
        this.dayun = dayun;
    }

    public ArrayList<String> getDayunshengwangsijue() {
        return dayunshengwangsijue;
    }

    public void setDayunshengwangsijue(ArrayList<String> dayunshengwangsijue) {
        this.dayunshengwangsijue = dayunshengwangsijue;
    }

    public ArrayList<String> getDayunshishen() {
        return dayunshishen;
    }

    public void setDayunshishen(ArrayList<String> dayunshishen) {
        this.dayunshishen = dayunshishen;
    }

    public ArrayList<String> getDayunshensha() {
        return dayunshensha;
    }

    public void setDayunshensha(ArrayList<String> dayunshensha) {
        this.dayunshensha = dayunshensha;
    }

    public ArrayList<String> getLiunian() {
        return liunian;
    }

    public void setLiunian(ArrayList<String> liunian) {
        this.liunian = liunian;
    }

    /**
     * Declared static nested, so it can be created without a DivinateBeen. Its five int fields use
     * single Chinese characters as identifiers, which Java allows, and each accessor appends that
     * character to get or set, as in get金.
     */
    public static class WuXingCountsBean {

        /**
         * Each count defaults to 0. The class does not check that counts are non-negative or that
         * they add up to any total.
         */
        private int 金;
        private int 水;
        private int 木;
        private int 火;
        private int 土;

        public int get金() {
            return 金;
        }

        public void set金(int 金) {
            this.金 = 金;
        }

        public int get水() {
            return 水;
        }

        public void set水(int 水) {
            this.水 = 水;
        }

        public int get木() {
            return 木;
        }

        public void set木(int 木) {
            this.木 = 木;
        }

        public int get火() {
            return 火;
        }

        public void set火(int 火) {
            this.火 = 火;
        }

        public int get土() {
            return 土;
        }

        public void set土(int 土) {
            this.土 = 土;
        }
    }

}
