/*
 * Holds the goods information returned for the detail page, mostly as public fields, with a few
 * helpers. They supply a usable aspect ratio, decode the overseas flag and convert the comments.
 */
package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.GoodsPriceForecast;
import com.dralalio.app.android.bean.GoodsSeckill;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.TimeLimitDiscount;

import java.util.List;

/**
 * desc ： 商品详情页商品信息
 */

public class GoodsDetailInfoModel extends CYZSGGoodsModel {
    public CYZSImageRatio aspectRatio;
    /**
     * 进口
     */
    public int isOverseasShopping;
    /**
     * 进口商品提示信息
     */
    public String overseasShoppingShippingTip;
    public String overseasShoppingPromiseLink;
    public CYZSImage overseasShoppingSpecialImage;

    /**
     * 设计师店卖家信息
     */
    public GoodsDetailOwnerInfoModel ownerInfo;
    public GoodsSeckill secKill;

    public GoodsPriceForecast priceForecast;
    /**
     * Mapped from the "promotions" key but kept private; callers read it through getPromotions().
     */
    @SerializedName("promotions")
    private List<GoodsDetailPromotionsModel> promotions;
    public String shareLink;
    public String showPrice;
    public int futureDays;
    public int remainSeconds;
    /**
     * 预售
     */
    public int preSell; //0 正常 ， 1预售
    public boolean futureGoods; //false 正常 , true预售
    public String futureGoodsShippingTip; // 发货提醒
    public String soldOutBtnContent; //到货通知
    public String soldOutBtnToast;//到货通知
    public String description;
    @SerializedName("path")
    public String path="";
    public int cartCount;
    public int goodsBuyLimit;
    public TimeLimitDiscount timeLimitDiscount;

    public List<String> colors;
    public List<String> sizes;

    public List<String> tags;

    public List<CYZSComment> commentList;
    public List<OrderSKU> sku;
    public List<GoodsDetailStylistWordModel> stylistWork;
    public List<CYZSImage> photoAlbum;

    public GoodsDetailReferenceSuit referenceSuit;
    public GoodsDetailRecommend recommend;
    public GoodsDetailCommentStatisticsModel commentStatistics;

    public CYZSImage advertisementImage;


    /**
     * Swaps in a 1:1 ratio when the field is null or fails isWHCanUse, and stores it back. Later
     * calls then return that same object, and the field no longer holds what was parsed.
     */
    public CYZSImageRatio getAspectRatio() {
        if(aspectRatio==null){
            aspectRatio = new CYZSImageRatio(1, 1);
        }else {
            if(!aspectRatio.isWHCanUse()){
                aspectRatio = new CYZSImageRatio(1, 1);
            }
        }
        return aspectRatio;
    }

    public boolean isOverseasShopping() {
        return isOverseasShopping==1;
    }

    public List<GoodsDetailPromotionsModel> getPromotions() {
        return promotions;
    }

    /**
     * Calls convertCommentList on each comment in place; a null list does nothing.
     */
    public void convertCommentList() {
        if(commentList!= null){
            for (CYZSComment comment: commentList) {
                comment.convertCommentList();
            }
        }
    }
}
