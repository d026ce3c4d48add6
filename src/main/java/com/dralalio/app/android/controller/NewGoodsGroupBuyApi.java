/*
 * Builds the requests of a group-buy activity page: its info and one page of its goods, each
 * returned as an rx.Observable parsed into the given class. A non-empty couponId switches both
 * calls from the newgoodsgroupbuy. methods, sent through requestShopping with activityId, to the
 * nightmarket coupon methods, sent through requestDefault with couponId.
 */
package com.dralalio.app.android.controller;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class NewGoodsGroupBuyApi extends RequestManager {
    public static NewGoodsGroupBuyApi instance;
    private static String activityPrefix = "newgoodsgroupbuy.";
    /**
     * Returns the shared instance, creating it on the first call and reusing it after that.
     */
    public static NewGoodsGroupBuyApi createSecondaryApiService() {
        if (instance == null) {
            instance = new NewGoodsGroupBuyApi();
        }
        return instance;
    }

    public rx.Observable getActivityInfo(String activityId,String couponId, Class cls) {
        Map<String, String> params = new HashMap<>();
        rx.Observable observable;
        if (TextUtils.isEmpty(couponId)){
            params.put("activityId", activityId);
            observable = RequestManager.getInstance().requestShopping(params, activityPrefix + "getInfo", cls);
        }else{
            params.put("couponId", couponId);
            observable = RequestManager.getInstance().requestDefault(params, "nightmarket.getCouponGoodsInfo", cls);
        }
        return observable;
    }

    public rx.Observable getActivityGoodsList(String activityId,String couponId, long tabId, int page, int pageSize, Class cls) {
        Map<String, String> params = new HashMap<>();
        rx.Observable observable;
        // The paging fields go into both requests; only the id field and the method name depend on
        // the coupon.
        params.put("tabId", String.valueOf(tabId));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        if (TextUtils.isEmpty(couponId)){
            params.put("activityId", activityId);
            observable = RequestManager.getInstance().requestShopping(params, activityPrefix + "getGoodsList", cls);
        }else{
            params.put("couponId", couponId);
            observable = RequestManager.getInstance().requestDefault(params, "nightmarket.getCouponGoodsList", cls);
        }
        return observable;
    }

}
