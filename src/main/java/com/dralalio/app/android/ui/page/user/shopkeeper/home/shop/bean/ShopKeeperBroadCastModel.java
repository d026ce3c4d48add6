/*
 * Broadcast block of the shop page with a count, an optional sized image, and a title and link.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean;

import com.dralalio.app.android.bean.CYZSModel;

public class ShopKeeperBroadCastModel extends CYZSModel {

    public int bannerId;
    public int bannerVerticalSpacing;
    public int num;
    public String broadcastId;
    public String image;
    public int width;

    public String title;
    public int height;
    public String link;

    /**
     * Counts as usable only when num is above zero, so a count of zero or below makes the block
     * unusable.
     */
    @Override
    public boolean dataCanUse() {
        return num > 0;
    }
}
