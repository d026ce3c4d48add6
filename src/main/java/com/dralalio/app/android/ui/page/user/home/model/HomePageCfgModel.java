/*
 * Carries the configuration of the user's own page: advertisements, order status counts, function
 * entries and new-gift coupons. MinePageAdapterModel.convert reads the package-private getters to
 * build the page rows, while the coupon list and coupon link getters are public.
 */
package com.dralalio.app.android.ui.page.user.home.model;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.Coupon;

import java.util.List;

/**
 * 用途：我的页面配置
 */
public class HomePageCfgModel extends CYZSModel {

    private List<MyAdvertisementsModel> myAdvertisement;
    private OrderStatusCountsModel orderStatusCounts;
    private List<FuncEntry> funcEntry;
    private List<Coupon> newGiftCouponList;
    private String newGiftCouponLink;


    List<MyAdvertisementsModel> getMyAdvertisement() {
        return myAdvertisement;
    }

    OrderStatusCountsModel getOrderStatusCounts() {
        return orderStatusCounts;
    }

    List<FuncEntry> getFuncEntry() {
        return funcEntry;
    }

    public List<Coupon> getNewGiftCouponList() {
        return newGiftCouponList;
    }

    public String getNewGiftCouponLink() {
        return newGiftCouponLink;
    }

    /**
     * Replaces the whole entry list; convert later adds one row for each entry in it.
     */
    void setFuncEntry(List<FuncEntry> funcEntry) {
        this.funcEntry = funcEntry;
    }
}
