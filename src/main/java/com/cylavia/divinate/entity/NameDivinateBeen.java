/*
 * Getter-only result of a name reading, populated field by field since it has no setters. Up to
 * four surname and two given-name characters sit in x1-x4 and m1-m2 beside bihua1-bihua6 in the
 * same order; five counts come next, then four analysis blocks of one count and six texts each,
 * and finally a list of further texts.
 */
package com.cylavia.divinate.entity;

import java.util.ArrayList;

/**
 * 姓名测算结果：x1-x4 姓、m1 m2 名（未用为空串），bihua1-6 各字笔画（0 为未用），
 * 五格数理与天、人、地、外格解析
 */
public class NameDivinateBeen {

    /**
     * Six fixed slots instead of a list: turning them into per-character lists for an adapter that
     * pairs characters and counts by index, such as NameDivinateAdapter, means walking x1 to x4
     * then m1 and m2 alongside bihua1 to bihua6 and skipping unused slots.
     */
    private String x1;
    private String x2;
    private String x3;
    private String x4;
    private String m1;
    private String m2;
    private int bihua1;
    private int bihua2;
    private int bihua3;
    private int bihua4;
    private int bihua5;
    private int bihua6;
    private String title;
    /**
     * Nothing in the class ties these five counts to the counts heading the blocks below, such as
     * tiange and tiange1; each is read as delivered.
     */
    private int zhongge;
    private int waige;
    private int tiange;
    private int dige;
    private int rege;
    /**
     * Start of the first analysis block: tiange1 with tgyy, tgjx, xiangxi, shiyue, jiye and hanyi.
     */
    private int tiange1;
    private String tgyy;
    private String tgjx;
    private String xiangxi;
    private String shiyue;
    private String jiye;
    private String hanyi;
    /**
     * Second block, same shape as the first, with its text fields suffixed 1.
     */
    private int rege1;
    private String rgyy;
    private String rgjx;
    private String xiangxi1;
    private String shiyue1;
    private String jiye1;
    private String hanyi1;
    /**
     * Third block, with its text fields suffixed 2.
     */
    private int dige1;
    private String dgyy;
    private String dgjx;
    private String xiangxi2;
    private String shiyue2;
    private String jiye2;
    private String hanyi2;
    /**
     * Fourth block, with its text fields suffixed 3; keeping the suffixes in step matters because
     * callers pick getters by name, not by an index.
     */
    private int waige1;
    private String wgyy;
    private String wgjx;
    private String xiangxi3;
    private String shiyue3;
    private String jiye3;
    private String hanyi3;
    /**
     * No initializer, so it stays null rather than empty when nothing fills it.
     */
    private ArrayList<String> sancaicontents;

    public String getX1() {
        return x1;
    }

    public String getX2() {
        return x2;
    }

    public String getX3() {
        return x3;
    }

    public String getX4() {
        return x4;
    }

    public String getM1() {
        return m1;
    }

    public String getM2() {
        return m2;
    }

    public int getBihua1() {
        return bihua1;
    }

    public int getBihua2() {
        return bihua2;
    }

    public int getBihua3() {
        return bihua3;
    }

    public int getBihua4() {
        return bihua4;
    }

    public int getBihua5() {
        return bihua5;
    }

    public int getBihua6() {
        return bihua6;
    }

    public String getTitle() {
        return title;
    }

    public int getZhongge() {
        return zhongge;
    }

    public int getWaige() {
        return waige;
    }

    public int getTiange() {
        return tiange;
    }

    public int getDige() {
        return dige;
    }

    public int getRege() {
        return rege;
    }

    public int getTiange1() {
        return tiange1;
    }

    public String getTgyy() {
        return tgyy;
    }

    public String getTgjx() {
        return tgjx;
    }

    public String getXiangxi() {
        return xiangxi;
    }

    public String getShiyue() {
        return shiyue;
    }

    public String getJiye() {
        return jiye;
    }

    public String getHanyi() {
        return hanyi;
    }

    public int getRege1() {
        return rege1;
    }

    public String getRgyy() {
        return rgyy;
    }

    public String getRgjx() {
        return rgjx;
    }

    public String getXiangxi1() {
        return xiangxi1;
    }

    public String getShiyue1() {
        return shiyue1;
    }

    public String getJiye1() {
        return jiye1;
    }

    public String getHanyi1() {
        return hanyi1;
    }

    public int getDige1() {
        return dige1;
    }

    public String getDgyy() {
        return dgyy;
    }

    public String getDgjx() {
        return dgjx;
    }

    public String getXiangxi2() {
        return xiangxi2;
    }

    public String getShiyue2() {
        return shiyue2;
    }

    public String getJiye2() {
        return jiye2;
    }

    public String getHanyi2() {
        return hanyi2;
    }

    public int getWaige1() {
        return waige1;
    }

    public String getWgyy() {
        return wgyy;
    }

    public String getWgjx() {
        return wgjx;
    }

    public String getXiangxi3() {
        return xiangxi3;
    }

    public String getShiyue3() {
        return shiyue3;
    }

    public String getJiye3() {
        return jiye3;
    }

    public String getHanyi3() {
        return hanyi3;
    }

    /**
     * Returns the list itself, so changes a caller makes to it are seen by every other holder of
     * this result.
     */
    public ArrayList<String> getSancaicontents() {
        return sancaicontents;
    }
}
