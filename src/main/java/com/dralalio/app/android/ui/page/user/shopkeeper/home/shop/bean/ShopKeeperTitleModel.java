/*
 * Section header data built on the goods model, adding a banner id, a type, spacing, a title and a
 * link for a title row.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean;

import com.dralalio.app.android.bean.CYZSGGoodsModel;

public class ShopKeeperTitleModel extends CYZSGGoodsModel {

    public int bannerId;

    public int type;

    public int bannerVerticalSpacing;

    public String title;

    public String link;

}
