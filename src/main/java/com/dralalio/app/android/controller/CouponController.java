/*
 * Builds request parameters for coupon endpoints and hands each set to the inherited post helpers.
 * The coupon list goes through postShopping, while claiming a coupon and looking up a user's
 * coupon info go through postDefault. getInstance shares one instance, created lazily.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;

/**
 * 优惠券
 */
public class CouponController extends BaseController {
    private static CouponController instance = null;

    public CouponController(Context context) {
        super(context);
    }

    /**
     * The instance is created on the first call only; later calls ignore their context argument
     * and return the same object.
     */
    public static CouponController getInstance(Context context) {
        if (instance == null) {
            instance = new CouponController(context);
        }
        return instance;
    }

    //获取优惠券列表
    public void getCouponList(int page, int pagesize, String viewUserId, int type, int willoverList, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pagesize));
        params.put("userId", viewUserId);
        params.put("type", String.valueOf(type));
        // The willoverList argument is sent under the key filterWillOverTime.
        params.put("filterWillOverTime",String.valueOf(willoverList));
        postShopping("coupon.getList", params, jsonResponseHandler);

    }
    //领取优惠券
    public void loadCoupon(int definitionId,JsonResponseHandler jsonResponseHandler){
        // Raised before the request is sent, so it is set whether or not claiming succeeds.
        AppContext.isNeedUpdateUserData = true;
        RequestParams params = new RequestParams();
        params.put("definitionId",String.valueOf(definitionId));
        postDefault("coupon.getCoupon", params, jsonResponseHandler);
    }
    //优惠券信息
    public void loadCouponInfo(String viewUserId,JsonResponseHandler jsonResponseHandler){
        RequestParams params = new RequestParams();
        params.put("viewUserId", viewUserId);
        postDefault("coupon.getInfoByViewUserId", params, jsonResponseHandler);
    }
}
