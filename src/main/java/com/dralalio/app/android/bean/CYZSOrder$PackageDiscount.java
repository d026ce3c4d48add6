/*
 * Reads a package-discount title and price description from JSON. A null object returns null, so a
 * group without "packageDiscount" keeps a null field.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class CYZSOrder$PackageDiscount {

    public String title;                  //包邮优惠标题
    public String descriptionWithPrice;   //包邮描述

    public static CYZSOrder$PackageDiscount parseObjectFromJSON(JSONObject json) {
        CYZSOrder$PackageDiscount discount;
        if (null == json) {
            discount = null;
        } else {
            discount = new CYZSOrder$PackageDiscount();
            discount.title = json.optString("title");
            discount.descriptionWithPrice = json.optString("descriptionWithPrice");
        }
        return discount;
    }

}
