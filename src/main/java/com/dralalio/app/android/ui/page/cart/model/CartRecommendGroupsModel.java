/*
 * Maps one recommendation group: an optional section entry shown before the group's goods, and the
 * goods themselves. CartRecommendAdapterModel treats a null section as a group without its own
 * entry.
 */
package com.dralalio.app.android.ui.page.cart.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * 购物车-推荐列表
 */
public class CartRecommendGroupsModel extends CYZSModel {
    // 推荐组信息（部分1）
    @SerializedName("section")
    private CartRecommendSectionModel section;

    // 推荐组信息
    @SerializedName("goodsList")
    private List<CartRecommendGoodsModel> goodsList;

    public CartRecommendSectionModel getSection() {
        return section;
    }

    /**
     * The adapter iterates this list without a null check.
     */
    public List<CartRecommendGoodsModel> getGoodsList() {
        return goodsList;
    }
}
