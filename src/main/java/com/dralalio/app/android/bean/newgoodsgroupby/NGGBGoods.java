/*
 * Carries one goods card of the new-goods/group-buy feed. Gson fills it through the serialized
 * names, or the constructor copies it from a CYZSGoods.
 */
package com.dralalio.app.android.bean.newgoodsgroupby;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

public class NGGBGoods extends CYZSModel {

    @SerializedName("icon") /*角标*/
    public CYZSImage icon;

    @SerializedName("goodsId") /*商品id*/
    public String goodsId;

    @SerializedName("image") /*商品缩略图*/
    public String image;

    @SerializedName("name") /*商品名*/
    public String name;

    @SerializedName("price") /*份子钱*/
    public float price;

    @SerializedName("originalPrice") /*原价*/
    public float originalPrice;

    @SerializedName("timeLeft") /*剩余时间*/
    public int timeLeft;

    @SerializedName("soldCount") /*已参与数*/
    public int soldCount;

    @SerializedName("link") /*商品页link*/
    public String link;

    @SerializedName("ydCustom") /*用于统计*/
    public String ydCustom;

    @SerializedName("sourceType") /*来源*/
    public int sourceType;

    @SerializedName("sourceSubType") /*来源*/
    public String sourceSubType;

    /**
     * Copies the matching fields of a CYZSGoods. icon is not set here and stays null. Both prices
     * are cast to float, so any precision beyond float is lost.
     */
    public NGGBGoods(CYZSGoods cyzsGoods) {
        this.goodsId = cyzsGoods.goodsId;
        this.image = cyzsGoods.image;
        this.name = cyzsGoods.name;
        this.price = (float)cyzsGoods.price;
        this.originalPrice = (float)cyzsGoods.originPrice;
        // Without a time-limited discount the value is 0. Otherwise startTimeLeft is cast to int,
        // which drops any fractional part or high bits.
        this.timeLeft = cyzsGoods.timeLimitDiscount == null? 0 : (int) cyzsGoods.timeLimitDiscount.startTimeLeft;
        this.soldCount = cyzsGoods.soldCount;
        this.link = cyzsGoods.link;
        this.ydCustom = cyzsGoods.ydCustom;
        this.sourceType = cyzsGoods.sourceType;
        this.sourceSubType = cyzsGoods.sourceSubType;
    }
}
