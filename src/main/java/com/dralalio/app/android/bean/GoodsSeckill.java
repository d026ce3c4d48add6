/*
 * Countdowns, price and toast texts for a timed sale item, parsed from JSON.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class GoodsSeckill {
    public int startTimeLeft;
    public int endTimeLeft;
    /**
     * -1 marks an unset price; dataCanUse reports false while the price is negative.
     */
    public double price = -1;
    public String addToCartToast;
    public String notStartToast;
    public String waitToast;

    public static GoodsSeckill parseToObj(JSONObject param) {
        // Null or {} yields null rather than an object with default values.
        if(param == null || param.length() == 0)
            return null;
        GoodsSeckill coupon = new GoodsSeckill();
        coupon.startTimeLeft = param.optInt("startTimeLeft");
        coupon.endTimeLeft = param.optInt("endTimeLeft");
        // optDouble gives NaN when "price" is missing or not numeric, and NaN >= 0 is false, so
        // dataCanUse rejects such data as well.
        coupon.price = param.optDouble("price");
        coupon.addToCartToast = param.optString("addToCartToast");
        coupon.notStartToast = param.optString("notStartToast");
        coupon.waitToast = param.optString("waitToast");
        return coupon;
    }

    public boolean dataCanUse() {
        return price >= 0;
    }
}
