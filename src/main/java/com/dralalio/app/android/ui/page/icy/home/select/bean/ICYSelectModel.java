/*
 * Groups the select page's advertisement blocks, coupon list and goods image aspect ratio; each
 * field stays null until it is assigned.
 */
package com.dralalio.app.android.ui.page.icy.home.select.bean;

import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.Coupon;

import java.util.List;

public class ICYSelectModel extends CYZSModel {

    public List<ICYSelectAdvModel> advertisements;

    public List<Coupon> couponList;

    public CYZSImageRatio aspectRatio;
}
