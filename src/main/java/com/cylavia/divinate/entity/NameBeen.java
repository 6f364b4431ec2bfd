/*
 * Describes one name entry with its id, count, URL, surname field and the same date and chart-list
 * fields seen in DivinateBeen, all behind plain getters and setters. It implements Serializable so
 * whole instances can pass through Java serialization. Every field is a String, an int or an
 * ArrayList<String>, all of which serialize.
 */
package com.cylavia.divinate.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With no explicit serialVersionUID, the runtime derives one from the class shape. Adding,
 * removing or retyping a field therefore makes previously serialized instances fail to
 * deserialize.
 */
public class NameBeen implements Serializable{

    private String name;
    private int id;
    private int count;
    private String url;
    private String xing;
    private String chineseDate;
    private String theLunar;
    private String lunarBirthday;
    /**
     * As in DivinateBeen, lists start null and are stored and returned by reference. NameBeen and
     * DivinateBeen share no type, so moving data between them means copying field by field.
     */
    private ArrayList<String> tiangan;
    private ArrayList<String> dizhi;
    private ArrayList<String> nayin;
    private ArrayList<String> zanggan;
    private ArrayList<String> sizhuShishen;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getXing() {
        return xing;
    }

    public void setXing(String xing) {
        this.xing = xing;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public String getLunarBirthday() {
        return lunarBirthday;
    }

    public void setLunarBirthday(String lunarBirthday) {
        this.lunarBirthday = lunarBirthday;
    }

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
}
