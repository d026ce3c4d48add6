/*
 * Builds a coupon list from JSON, with the coupons nested under "list" when that key exists and
 * taken from the root object's values otherwise. Each object value goes through
 * Coupon.parseCouponFromJson, and null results are dropped. The description and recommended user
 * are then read from the root.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 优惠券列表的数据
 */
public class CYZSCoupons {
	public String description;  // 描述内容

    public CYZSMediaDetail.RecommendUser recommendUser;  // 推荐的用户信息

    /**
     * Starts empty, so callers get an empty list rather than null when no coupon parses.
     */
    public ArrayList<Coupon> couponList = new ArrayList<>();

    /**
     * 解析优惠券列表，数据可以放在"list"下，也可以直接放在根对象下
     */
    public static CYZSCoupons parseCYZSCouponsData(JSONObject jsonObject) {
        if (jsonObject == null) return null;

        CYZSCoupons cyzsCoupons = new CYZSCoupons();
        // Root mode hands every object-valued root key, recommendUser included, to
        // Coupon.parseCouponFromJson; non-object values such as description are skipped.
        if(jsonObject.has("list")){
            JSONObject listObject = jsonObject.optJSONObject("list");
            if(listObject != null){
                List<String> keys = CollectionUtils.toList(listObject.keys());
                for (String key : keys){
                    JSONObject json = listObject.optJSONObject(key);
                    if (json != null) {
                        Coupon coupon = Coupon.parseCouponFromJson(json);
                        if(coupon != null){
                            cyzsCoupons.couponList.add(coupon);
                        }
                    }
                }
            }

        }else{
            List<String> keys = CollectionUtils.toList(jsonObject.keys());
            for (String key : keys){
                JSONObject json = jsonObject.optJSONObject(key);
                if (json != null) {
                    Coupon coupon = Coupon.parseCouponFromJson(json);
                    if(coupon != null){
                        cyzsCoupons.couponList.add(coupon);
                    }
                }
            }
        }

        if (jsonObject.has("description")) {
            cyzsCoupons.description = jsonObject.optString("description");
        }

        // Passes null when the key is missing or not an object; the result is left to
        // RecommendUser's parser.
        cyzsCoupons.recommendUser = CYZSMediaDetail.RecommendUser.parseObjectFromJSON(jsonObject.optJSONObject("recommendUser"));

        return cyzsCoupons;
    }

}
