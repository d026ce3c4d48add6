/*
 * Parses coupons from JSON objects or arrays into a CYZSModel subtype. It also formats the prices
 * as text and carries a nested User for the coupon's owner. parseCouponFromJson turns the
 * remaining capture time into an absolute target time when it runs.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Coupon extends CYZSModel {

    /**
     * Each status is a distinct power of two (1, 2, 4, 8, 16), so values can be combined with |
     * and tested with &; e.g. HAS_GOT | OUT_TIME is 18.
     */
    public static final int COUPON_STATUS_NOT_GET = 1;
    public static final int COUPON_STATUS_HAS_GOT = 1 << 1;
    public static final int COUPON_STATUS_HAS_GONE = 1 << 2;
    public static final int COUPON_STATUS_NOT_ARRIVED = 1 << 3;
    public static final int COUPON_STATUS_OUT_TIME = 1 << 4;

    public int definitionId;
    public String orderId;
    public int isBirthdayCoupon;
    public int type;
    /**
     * The default applies only to coupons built directly. The parser overwrites it, and a missing
     * "status" key gives 0, which matches none of the constants.
     */
    public int status = Coupon.COUPON_STATUS_NOT_GET;
    public int startTime;
    public int endTime;
    public double reachPrice;
    public double favorablePrice;
    public String couponURL;
    public boolean willExpired;
    public String name;
    public int count;
    public String link;
    public double price;
    public boolean isPaid;
    public String tip;
    public User user;
    public long captureTime;//领取时间
    public long captureTimeLeft;
    public long captureTargetTime;

    public static Coupon parseCouponFromJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        Coupon coupon = new Coupon();
        coupon.definitionId = jo.optInt("definitionId");
        coupon.type = jo.optInt("type");
        coupon.status = jo.optInt("status");
        // Read with optDouble, so a fractional value such as 99.5 is kept.
        coupon.reachPrice = jo.optDouble("reachPrice", 0);
        // favorablePrice and price are both read from the "price" key, so after parsing they hold
        // the same value.
        coupon.favorablePrice = jo.optDouble("price", 0);
        coupon.startTime = jo.optInt("startTime");
        coupon.endTime = jo.optInt("endTime");
        coupon.couponURL = jo.optString("couponURL");
        coupon.willExpired = jo.optBoolean("willExpired");


        coupon.isPaid = jo.optBoolean("isPaid");
        coupon.price = jo.optDouble("price", 0);
        coupon.orderId = jo.optString("orderId");
        coupon.user = User.parseUserFromJson(jo.optJSONObject("user"));
        coupon.captureTimeLeft = jo.optLong("captureTimeLeft");
        coupon.captureTime = jo.optLong("captureTime");
        coupon.tip = jo.optString("tip");
        coupon.name = jo.optString("name");
        coupon.count = jo.optInt("count");
        coupon.isBirthdayCoupon = jo.optInt("isBirthdayCoupon");
        // Whole seconds now plus captureTimeLeft taken as seconds, e.g. 1000000 now plus 3600 left
        // gives 1003600.
        coupon.captureTargetTime = System.currentTimeMillis() / 1000 + coupon.captureTimeLeft;
        coupon.link = jo.optString("link");
        return coupon;
    }

    /**
     * Returns an empty list for null input. Values that are not objects are skipped, and the order
     * follows jo.keys().
     */
    public static List<Coupon> parseListFromJson(JSONObject jo) {
        if (jo == null) {
            return new ArrayList<Coupon>();
        } else {
            List<Coupon> couponList = new ArrayList<Coupon>();
            List<String> keys = CollectionUtils.toList(jo.keys());
            for (String key : keys) {
                Coupon coupon = parseCouponFromJson(jo.optJSONObject(key));
                if (coupon != null) {
                    couponList.add(coupon);
                }
            }
            return couponList;
        }
    }

    /**
     * Null input gives null. getJSONObject throws on a non-object element, and the catch sits
     * outside the loop, so parsing stops there; [obj, 5, obj] returns one coupon.
     */
    public static List<Coupon> parseListFromJsonArray(JSONArray ja) {
        if (ja == null) {
            return null;
        }
        List<Coupon> coupons = new ArrayList<Coupon>();

        try {
            for (int i = 0; i < ja.length(); i++) {
                Coupon coupon = Coupon.parseCouponFromJson(ja.getJSONObject(i));
                if (coupon == null) {
                    continue;
                } else {
                    coupons.add(coupon);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return coupons;
    }

    public String getReachPriceStr() {
        return StringUtils.formatDoubleSmart(reachPrice);
    }

    public String getFavorablePriceStr() {
        return StringUtils.formatDoubleSmart(favorablePrice);
    }

    public String getPriceStr() {
        return StringUtils.formatDoubleSmart(price);
    }

    /**
     * Owner details for a coupon; parseCouponFromJson leaves it null when the "user" key is
     * missing or is not an object.
     */
    public static class User {

        public String userId;
        public String avatarLink; //头像连接
        public String username;
        public int userType;

        public static User parseUserFromJson(JSONObject jo) {
            if (jo == null) {
                return null;
            }
            User user = new User();
            user.userId = jo.optString("userId");
            user.avatarLink = jo.optString("avatarLink");
            user.username = jo.optString("username");
            user.userType = jo.optInt("userType");
            return user;
        }
    }
}
