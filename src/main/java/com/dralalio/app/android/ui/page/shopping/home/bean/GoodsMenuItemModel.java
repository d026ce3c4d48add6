package com.dralalio.app.android.ui.page.shopping.home.bean;

import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;

import java.util.ArrayList;
import java.util.List;

/**
 * A UI custom class. Bind with a single GoodsBanner image.
 * <p/>
 */
public class GoodsMenuItemModel {

    /**
     * The values status can take. STATUS_END and STATUS_SLOD_OUT are distinct from STATUS_NORMAL
     * and from each other.
     */
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_END = 2;
    public static final int STATUS_SLOD_OUT = 3;

    public int width;//单图宽
    public int height;//单图高
    public String link;//单图点击跳转指定页面的链接
    public String image;//单图URL地址
    public int status;
    public int timeLeft;
    public String ydCustom;//额外信息
    public String name;//商品名字
    public String goodsId;//商品id
    public int advertisementId;//广告id

    public float price;//金额
    public float originalPrice;//原价
    public int clickCount;//商品的点击次数
    public List<TopBannerDiscountMark> discountMark;//优惠活动标签

    /**
     * hot link
     */
    public ArrayList<CYZSBannerHotLink> hotZone;

    public String sourceSubType;
    public int sourceType;

}
