/*
 * Suit banner block holding a banner id, vertical spacing, a title, a link and the suits it shows.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class ShopKeeperSuitModel extends CYZSModel {
 public int bannerId;

    public int bannerVerticalSpacing;

    public String title;

    public String link;

    public List<CYZSGSuitModel> suits;
}
