/*
 * Wraps a coupon list so it can be one list entry; the coupon view holder shows at most its first
 * three coupons.
 */
package com.dralalio.app.android.ui.page.icy.home.select.bean;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.Coupon;

import java.util.List;

public class ICYSelectCouponWarpModel extends CYZSModel {

    public List<Coupon> couponList;

}
