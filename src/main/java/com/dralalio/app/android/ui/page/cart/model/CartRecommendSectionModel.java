/*
 * Maps a section entry of a recommendation group: the goods id, an image with its width and
 * height, and descriptive text. CartRecommendAdapterModel adds the instance directly as a list
 * row.
 */
package com.dralalio.app.android.ui.page.cart.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * 购物车-推荐列表section实体类
 */
public class CartRecommendSectionModel extends CYZSModel {
    // 入口id
    @SerializedName("goodsId")
    private String goodsId;

    // 入口图片地址
    @SerializedName("image")
    private String image;

    // 宽度
    @SerializedName("width")
    private int width;

    // 高度
    @SerializedName("height")
    private int height;

    // 入口描述
    @SerializedName("content")
    private String content;

    public String getGoodsId() {
        return goodsId;
    }

    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getContent() {
        return content;
    }

    /**
     * Always reports the part-1 view type, whatever adapterItemType holds, so section rows need no
     * type assigned when they are added.
     */
    @Override
    public int getAdapterItemType() {
        return CartRecommendAdapterModel.CART_RECOMMEND_TITLE_PART_1;
    }
}
