/*
 * One banner entry: an image, the width and height the view holders use to size it, click targets
 * such as link and ids, and the name, price and icon id shown on content cards.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean;

import com.dralalio.app.android.bean.CYZSModel;

public class ShopKeeperBannerModel extends CYZSModel {
    public String image;
    public int width;
    public int height;
    public String videoLink;
    public String link;
    public String goodsId;
    public String suitId;
    public String broadcastId;
    public String ydCustom;
    public int sourceType;
    public String sourceSubType;
    public int iconId;
    public String userId;
    public String name;
    public float price;
}
