/*
 * Form data for a review of either a single product or a set, told apart by type, which holds
 * TYPE_GOOD or TYPE_SUIT and starts as 1 (TYPE_GOOD). The collection fields and goodSku start as
 * empty objects rather than null, so they can be filled directly.
 */
package com.dralalio.app.android.bean;

import java.util.ArrayList;

public class GoodOrSuitComment {

    public static final int TYPE_GOOD = 1;
    public static final int TYPE_SUIT = 2;

    public String id;//	评论id
    public String goodId;//	商品id
    public String suitId;//	套装id
    public String userId;//	用户id
    public String appComment;//	app端评分
    public int vote;//	投票
    public int type  = 1;
    public String comment;//	评论
    public OrderSKU goodSku = new OrderSKU();//	商品信息
    public ArrayList<OrderSKU> suitSkus = new ArrayList<>();//	套装信息
    public ArrayList<String> commentTags = new ArrayList<>();//	评论标签
    public ArrayList<OrderSKU.CommentImage> uploadImages = new ArrayList<>();//	评论晒图列表

    public GoodOrSuitComment() {
    }

    /**
     * The value is stored as given; nothing checks that it is TYPE_GOOD or TYPE_SUIT.
     */
    public GoodOrSuitComment(int type) {
        this.type = type;
    }


}
