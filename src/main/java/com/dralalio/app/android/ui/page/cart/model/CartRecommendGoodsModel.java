/*
 * Gson-mapped item whose fields are each bound by SerializedName to the JSON key of the same name
 * and read through plain getters. getAdapterItemType marks it as a goods row, so the
 * recommendation adapter can tell it apart from its other row types.
 */
package com.dralalio.app.android.ui.page.cart.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.OrderSKU;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车-推荐商品: one goods item of a recommendation group ({@link CartRecommendGroupsModel#getGoodsList()}),
 * with the skus, colours and sizes the buy dialog offers (see CYZSGoodsCard.cartRecommendGoodsToCart).
 */
public class CartRecommendGoodsModel extends CYZSModel {

    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;
    /**
     * Prices are kept as doubles exactly as read from the JSON; no rounding or currency handling
     * is done here.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("originalPrice")
    private double originalPrice;
    @SerializedName("collectCount")
    private int collectCount;
    /**
     * The sku, colour and size lists start as empty lists when the object is built through its
     * constructor. The getters hand out these live lists, so a caller that changes one changes the
     * model.
     */
    @SerializedName("sku")
    private List<OrderSKU> sku = new ArrayList<>();
    @SerializedName("colors")
    private List<String> colors = new ArrayList<>();
    @SerializedName("sizes")
    private List<String> sizes = new ArrayList<>();

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public List<OrderSKU> getSku() {
        return sku;
    }

    public List<String> getColors() {
        return colors;
    }

    public List<String> getSizes() {
        return sizes;
    }

    /**
     * Goods rows of the recommendation list.
     */
    @Override
    public int getAdapterItemType() {
        return CartRecommendAdapterModel.CART_RECOMMEND_GOODS;
    }
}
