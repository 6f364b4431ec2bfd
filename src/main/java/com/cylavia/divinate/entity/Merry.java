/*
 * Holds one matching result as thirteen String fields, each with a plain getter and setter and no
 * logic. Every value, verdicts included, is carried as text rather than as numbers or enums. Unset
 * fields stay null.
 */
package com.cylavia.divinate.entity;

public class Merry {

    private String wuResult;
    private String zodiacPhaseGrams;
    private String sxxkResult;
    /**
     * These two fields differ only by the letter M or W and are set separately. Nothing links
     * them, so both must be filled to get a complete pair.
     */
    private String wuXingMMingzhu;
    private String wuXingWMingzhu;
    private String wuXingXiangShengZiangKe;
    private String wuXingXiangKeJieXi;
    /**
     * Same pattern as the pair above: a Str value and a Jiexi value are held as separate strings,
     * with no check that one is set when the other is.
     */
    private String wuXingMWStr;
    private String wuXingMWJiexi;
    private String baguaResult;
    private String jieXi;
    private String marriageType;
    private String thePalaceDiagrams;

    /**
     * Getters return the stored reference unchanged. Since String is immutable, callers cannot
     * alter the bean through it.
     */
    public String getWuResult() {
        return wuResult;
    }

    public void setWuResult(String wuResult) {
        this.wuResult = wuResult;
    }

    public String getZodiacPhaseGrams() {
        return zodiacPhaseGrams;
    }

    public void setZodiacPhaseGrams(String zodiacPhaseGrams) {
        this.zodiacPhaseGrams = zodiacPhaseGrams;
    }

    public String getSxxkResult() {
        return sxxkResult;
    }

    public void setSxxkResult(String sxxkResult) {
        this.sxxkResult = sxxkResult;
    }

    public String getWuXingMMingzhu() {
        return wuXingMMingzhu;
    }

    public void setWuXingMMingzhu(String wuXingMMingzhu) {
        this.wuXingMMingzhu = wuXingMMingzhu;
    }

    public String getWuXingWMingzhu() {
        return wuXingWMingzhu;
    }

    public void setWuXingWMingzhu(String wuXingWMingzhu) {
        this.wuXingWMingzhu = wuXingWMingzhu;
    }

    public String getWuXingXiangShengZiangKe() {
        return wuXingXiangShengZiangKe;
    }

    public void setWuXingXiangShengZiangKe(String wuXingXiangShengZiangKe) {
        this.wuXingXiangShengZiangKe = wuXingXiangShengZiangKe;
    }

    public String getWuXingXiangKeJieXi() {
        return wuXingXiangKeJieXi;
    }

    public void setWuXingXiangKeJieXi(String wuXingXiangKeJieXi) {
        this.wuXingXiangKeJieXi = wuXingXiangKeJieXi;
    }

    public String getWuXingMWStr() {
        return wuXingMWStr;
    }

    public void setWuXingMWStr(String wuXingMWStr) {
        this.wuXingMWStr = wuXingMWStr;
    }

    public String getWuXingMWJiexi() {
        return wuXingMWJiexi;
    }

    public void setWuXingMWJiexi(String wuXingMWJiexi) {
        this.wuXingMWJiexi = wuXingMWJiexi;
    }

    public String getBaguaResult() {
        return baguaResult;
    }

    public void setBaguaResult(String baguaResult) {
        this.baguaResult = baguaResult;
    }

    public String getJieXi() {
        return jieXi;
    }

    public void setJieXi(String jieXi) {
        this.jieXi = jieXi;
    }

    public String getMarriageType() {
        return marriageType;
    }

    public void setMarriageType(String marriageType) {
        this.marriageType = marriageType;
    }

    public String getThePalaceDiagrams() {
        return thePalaceDiagrams;
    }

    public void setThePalaceDiagrams(String thePalaceDiagrams) {
        this.thePalaceDiagrams = thePalaceDiagrams;
    }
}
