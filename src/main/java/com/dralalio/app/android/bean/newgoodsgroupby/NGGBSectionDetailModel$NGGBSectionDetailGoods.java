/*
 * One small goods entry inside a section item, with id, image, name, price and ydCustom string,
 * bound to the section item passed at construction.
 */
package com.dralalio.app.android.bean.newgoodsgroupby;

public class NGGBSectionDetailModel$NGGBSectionDetailGoods {
    public String goodsId;

    public String image;

    public String name;

    public float price;

    public String ydCustom;

    final NGGBSectionDetailModel sectionDetailModel;

    public NGGBSectionDetailModel$NGGBSectionDetailGoods(NGGBSectionDetailModel model) {
        sectionDetailModel = model;
    }
}
