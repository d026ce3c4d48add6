/*
 * One item within a section: its own id, description and image, a goods with current and original
 * price, more goods in goodsList, the user and a comment.
 */
package com.dralalio.app.android.bean.newgoodsgroupby;

import java.util.List;

public class NGGBSectionDetailModel {


    public String itemId;
    public String description;
    public String image;
    public String goodsId;
    public String name;
    public float price;
    public float originalPrice;

    public String ydCustom;
    public List<NGGBSectionDetailModel$NGGBSectionDetailGoods> goodsList;
    public long userId;
    public String username;
    public String weeklyNewGoodsDescription;
    public NGGBSectionDetailModel$CommentInfo commentInfo;
}
