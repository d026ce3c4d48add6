/*
 * Turns a coupon list response into a list message for CouponListLoader. It first copies the
 * response's extra link and tip strings into the loader's public fields, then parses data.list
 * into coupons. The coupons are reported through CouponListUiTask on the UI thread when the loader
 * has an activity. Unlike the comment and media callbacks, the message carries the parsed page
 * itself, not the loader's dataList.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class CouponListCallback extends JsonResponseHandler {
    final CouponListLoader owner;
    final boolean append;
    final ResultCallback callback;

    CouponListCallback(CouponListLoader owner, boolean append, ResultCallback callback) {
        this.owner = owner;
        this.append = append;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("data");
        // A response without a data object produces no callback.
        if (jsonObject != null) {

            // optString yields an empty string for a missing key, so every successful response
            // overwrites all five fields, on any page.
            owner.instructionLink = jsonObject.optString("instructionLink");
            owner.exchangeCouponLink = jsonObject.optString("exchangeCouponLink");
            owner.entryLink = jsonObject.optString("entryLink");
            owner.entryName = jsonObject.optString("entryName");
            owner.willOverTimeTip = jsonObject.optString("willOverTimeTip");

            JSONObject list = jsonObject.optJSONObject("list");
            List remoteDataList = new ArrayList<>();
            // A null parse result is treated as an empty page, so the list message is still sent.
            List<Coupon> coupons = Coupon.parseListFromJson(list);
            if (coupons != null) {
                remoteDataList.addAll(coupons);
            }

            //有 Activity 时在主线程回调
            if (owner.activity != null) {
                // Without an activity the message is built and delivered right here, on whatever
                // thread the response arrived.
                owner.activity.runOnUiThread(new CouponListUiTask(this, remoteDataList));
            } else {
                callback.onResult(DataMessage.ofListNoJson(remoteDataList.size(), owner.getAppendNum(append, remoteDataList, 1), owner.getTotalNum(), remoteDataList));
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String rawData) {
        // Uses the exception's message when it has one, and a generic retry prompt when it is null
        // or empty.
        String msg = e.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg));
    }

}
