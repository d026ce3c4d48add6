/*
 * Holds one model's identifier and its weighting numbers; no parsing or logic is attached.
 */
package com.dralalio.app.android.bean;

public class TagRecommendModel {

    public TagRecommendModel(){
    }
    public String  modelId;
    public double  timeFactor;
    public double  clickSuit;
    public double  collectSuit;
    public double  shareSuit;
    public double  clickRecommendTag;
    public int     clickInTag;

}
