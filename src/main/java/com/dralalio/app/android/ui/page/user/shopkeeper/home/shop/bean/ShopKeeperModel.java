/*
 * Top-level shop page model holding a banner image, banner spacing, a goods count, coupons, tabs
 * and banner blocks.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

public class ShopKeeperModel extends CYZSBaseListModel {
    public CYZSImage collectionStoreBanner;

    public int bannerSpacing;

    public int goodsCount;

    public List<Coupon> couponList;
    public List<ShopKeeperTabModel> tabList;

    public List<ShopKeeperModel> selfModelList = new ArrayList<>();

    public List<ShopKeeperBannerListModel> banners;


    /**
     * Returns a list whose only item is this model itself. The contains check stops repeated calls
     * from adding it a second time, so the list keeps one element.
     */
    @Override
    public List findList() {
        if (!selfModelList.contains(this)) {
            selfModelList.add(this);
        }
        return selfModelList;
    }

}
