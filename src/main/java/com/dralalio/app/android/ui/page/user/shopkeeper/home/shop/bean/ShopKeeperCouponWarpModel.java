/*
 * Wraps the list of coupons for the shop page in one model object.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.Coupon;

import java.util.List;

public class ShopKeeperCouponWarpModel extends CYZSModel {
    public List<Coupon> couponList;
}
