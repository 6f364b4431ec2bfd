/*
 * Holds one face-analysis result as plain mutable fields with matching getters and setters and no
 * logic. Each of five facial features has three parallel fields: a short label string, a longer
 * explanation string ending in Content, and an int ending in Num. Four more Content strings, an
 * overview, name, age, gender, image URL and a double beauty score complete the record. Nothing is
 * validated, so any value, including null, is stored as given.
 */
package com.cylavia.divinate.entity;

public class AIBeen {
    private String faceImageUrl;                //face图片

    private String facesAnOverview;             //面相综合

    private String name;
    /**
     * Left unset, age stays 0, which cannot be told apart from a real age of 0.
     */
    private int age;                //年龄
    private String gender;          //性别

    /**
     * Each of these five label fields pairs by name with a Content field and a Num field below.
     * Adding a facial feature means adding all three fields plus their accessors.
     */
    private String brow;             //眉相--浓黑
    private String feature;          //特征--大
    private String mouth;        //嘴相--饱满
    private String nose;             //鼻相
    private String eye;

    private String browContent;       //眉相   解释
    private String featureContent;
    private String mouthContent;
    private String noseContent;
    private String eyeContent;
    /**
     * Unlike the five feature explanations above them, these four Content strings have no matching
     * label or Num field.
     */
    private String causeContent;      //慧智
    private String wealthContent;     //财富
    private String loveContent;       //爱情
    private String healthContent;     //健康

    /**
     * Stored as a double with no rounding, and getBeauty returns it unchanged. A value such as
     * 87.23 keeps its decimals, so any formatting is left to the code that reads it.
     */
    private double beauty;              //颜值 87.23

    /**
     * Each Num defaults to 0 until set, and the class attaches no range or meaning to these ints.
     */
    private int browNum;
    private int featureNum;
    private int mouthNum;
    private int noseNum;
    private int eyeNum;


    /**
     * Getters return the stored field as is, and setters overwrite it without checks. A setter
     * called twice keeps only the last value.
     */
    public String getFacesAnOverview() {
        return facesAnOverview;
    }

    public void setFacesAnOverview(String facesAnOverview) {
        this.facesAnOverview = facesAnOverview;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBrow() {
        return brow;
    }

    public void setBrow(String brow) {
        this.brow = brow;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getMouth() {
        return mouth;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    public String getNose() {
        return nose;
    }

    public void setNose(String nose) {
        this.nose = nose;
    }

    public String getEye() {
        return eye;
    }

    public void setEye(String eye) {
        this.eye = eye;
    }

    public String getBrowContent() {
        return browContent;
    }

    public void setBrowContent(String browContent) {
        this.browContent = browContent;
    }

    public String getFeatureContent() {
        return featureContent;
    }

    public void setFeatureContent(String featureContent) {
        this.featureContent = featureContent;
    }

    public String getMouthContent() {
        return mouthContent;
    }

    public void setMouthContent(String mouthContent) {
        this.mouthContent = mouthContent;
    }

    public String getNoseContent() {
        return noseContent;
    }

    public void setNoseContent(String noseContent) {
        this.noseContent = noseContent;
    }

    public String getEyeContent() {
        return eyeContent;
    }

    public void setEyeContent(String eyeContent) {
        this.eyeContent = eyeContent;
    }

    public String getCauseContent() {
        return causeContent;
    }

    public void setCauseContent(String causeContent) {
        this.causeContent = causeContent;
    }

    public String getWealthContent() {
        return wealthContent;
    }

    public void setWealthContent(String wealthContent) {
        this.wealthContent = wealthContent;
    }

    public String getLoveContent() {
        return loveContent;
    }

    public void setLoveContent(String loveContent) {
        this.loveContent = loveContent;
    }

    public String getHealthContent() {
        return healthContent;
    }

    public void setHealthContent(String healthContent) {
        this.healthContent = healthContent;
    }

    public double getBeauty() {
        return beauty;
    }

    public void setBeauty(double beauty) {
        this.beauty = beauty;
    }

    public int getBrowNum() {
        return browNum;
    }

    public void setBrowNum(int browNum) {
        this.browNum = browNum;
    }

    public int getFeatureNum() {
        return featureNum;
    }

    public void setFeatureNum(int featureNum) {
        this.featureNum = featureNum;
    }

    public int getMouthNum() {
        return mouthNum;
    }

    public void setMouthNum(int mouthNum) {
        this.mouthNum = mouthNum;
    }

    public int getNoseNum() {
        return noseNum;
    }

    public void setNoseNum(int noseNum) {
        this.noseNum = noseNum;
    }

    public int getEyeNum() {
        return eyeNum;
    }

    public void setEyeNum(int eyeNum) {
        this.eyeNum = eyeNum;
    }
}
