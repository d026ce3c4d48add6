/*
 * Parses per-user coupon groups, each holding a user id, a top tip and its coupons. parseToList
 * walks every key of a container object and hands each value to parseToObj.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CartCoupon {

    public String userId;

    public String topTip;

    public List<Coupon> coupons;

    public static CartCoupon parseToObj(JSONObject json) {
        if (json == null) {
            return null;
        }

        CartCoupon c = new CartCoupon();
        c.userId = json.optString("userId");
        c.topTip = json.optString("topTip");
        JSONObject cps = json.optJSONObject("coupons");
        // Coupon.parseListFromJson returns an empty list for a missing "coupons" key, so coupons
        // is never null after parsing.
        c.coupons = Coupon.parseListFromJson(cps);

        return c;
    }

    public static List<CartCoupon> parseToList(JSONObject json) {
        // Null input gives null here, unlike Coupon.parseListFromJson, which gives an empty list.
        if (json == null) {
            return null;
        }
        List<CartCoupon> cs = new ArrayList<CartCoupon>();
        List<String> keys = CollectionUtils.toList(json.keys());
        for (String key : keys) {
            CartCoupon cp = parseToObj(json.optJSONObject(key));
            if (cp != null) {
                cs.add(cp);
            }
        }
        return cs;
    }
}
