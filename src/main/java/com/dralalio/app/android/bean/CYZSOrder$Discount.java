/*
 * Builds a coupon entry from one JSON object, returning null when no object is given so that
 * callers can skip it. Missing keys fall back to the org.json defaults: an empty string, 0 or
 * false.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class CYZSOrder$Discount {

    public String couponId;
    public int price;
    public int reachPrice;
    public int type;
    public int favorablePrice;
    public boolean isAvailable;
    public boolean isSelected;


    public CYZSOrder$Discount() {

    }

    public static CYZSOrder$Discount parseObjectFromJSON(JSONObject json) {
        CYZSOrder$Discount discount;
        if (null == json) {
            discount = null;
        } else {
            discount = new CYZSOrder$Discount();
            discount.couponId = json.optString("couponId");
            discount.type = json.optInt("type");
            discount.price = json.optInt("price");
            discount.reachPrice = json.optInt("reachPrice");
            // favorablePrice reads the same "price" key as price, so after parsing both fields
            // hold the same value.
            discount.favorablePrice = json.optInt("price");
            discount.isAvailable = json.optBoolean("isAvailable");
            discount.isSelected = json.optBoolean("isSelected");

        }
        return discount;
    }
}
