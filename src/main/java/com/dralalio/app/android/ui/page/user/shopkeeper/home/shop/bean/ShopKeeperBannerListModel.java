/*
 * Holds one banner block of the shopkeeper home page: a type code chosen from the constants below,
 * a list of banner entries, an optional title and link, a count, and the design-unit vertical
 * spacing that the view holders turn into top padding.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class ShopKeeperBannerListModel extends CYZSModel {

    public int bannerId;

    public int type;

    public static final int TYPE_SINGLE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    public static final int TYPE_BUSINESS = 4;

    public static final int TYPE_VIDEO = 5;

    public static final int TYPE_NEW = 16;

    public static final int TYPE_HOT = 17;

    public static final int TYPE_BROADCAST = 18;

    public static final int TYPE_SUIT = 19;

    public int bannerVerticalSpacing;

    public List<ShopKeeperBannerModel> list;

    public String title;

    public int num;

    public String link;


}
