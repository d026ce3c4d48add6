/*
 * Gson-mapped entry for one suit in the related-suit response: its image and size, the owner ids,
 * the goods in the suit, an optional package discount, a goods count and two links. Fields are
 * only read through getters and nothing sets them after parsing. Missing int keys stay 0 and
 * missing objects stay null.
 */
package com.dralalio.app.android.ui.page.relatedsuit.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class RelatedSuitModel extends CYZSModel {

    @SerializedName("userId")
    private String userId;
    @SerializedName("originalUserId")
    private String originalUserId;
    @SerializedName("suitId")
    private String suitId;
    @SerializedName("brandAuth")
    private int brandAuth;
    /**
     * Loaded into the row at size 500 by RelatedSuitGoodsVh.
     */
    @SerializedName("image")
    private String image;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("isCollected")
    private int isCollected;                                                //是否收藏
    @SerializedName("goods")
    private List<CYZSGGoodsModel> goods;                                  //商品列表
    /**
     * Null when absent; the row then shows empty text, otherwise it shows originalPrice minus
     * price.
     */
    @SerializedName("packageDiscount")
    private PackageDiscountModel packageDiscount;       //整套优惠
    /**
     * The row prints this count, not the size of goods, so the two can differ.
     */
    @SerializedName("goodsCount")
    private int goodsCount;                                                  //商品总数
    @SerializedName("buyLink")
    private String buyLink;
    /**
     * Opened by RelatedSuitClickListener when the row is tapped.
     */
    @SerializedName("suitLink")
    private String suitLink;

    public String getUserId() {
        return userId;
    }

    public String getOriginalUserId() {
        return originalUserId;
    }

    public String getSuitId() {
        return suitId;
    }

    public int getBrandAuth() {
        return brandAuth;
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

    public int getIsCollected() {
        return isCollected;
    }

    public List<CYZSGGoodsModel> getGoods() {
        return goods;
    }

    public PackageDiscountModel getPackageDiscount() {
        return packageDiscount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getBuyLink() {
        return buyLink;
    }

    public String getSuitLink() {
        return suitLink;
    }
}
