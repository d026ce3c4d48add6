/*
 * Receives the coupon-list response for the suit page. On a data object it replaces the fragment's
 * coupons, marks them loaded, and posts a UI-thread rebind of the view given at construction.
 * Failures, a null body or a missing data object leave the fragment's coupon state untouched.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CouponCallback extends JsonResponseHandler {
	final DPYXDetailDoubleScrollFragment fragment;

	final View view;

	CouponCallback(DPYXDetailDoubleScrollFragment detailFragment, View couponView) {
		super();
		fragment = detailFragment;
		view = couponView;
	}

	@Override
	public void onFailure(Throwable throwable, String s) {
	}

	@Override
	public void onSuccess(JSONObject json) {
		if (json != null) {
			JSONObject couponJson = json.optJSONObject("data");
			if (couponJson != null) {
				fragment.couponLoaded = true;
				// The list is cleared before adding, so a repeated response replaces the coupons
				// instead of appending duplicates.
				fragment.coupons.clear();
				fragment.coupons.addAll(Coupon.parseListFromJson(couponJson.optJSONObject("couponList")));
				// bindCoupons touches views, so it is posted with runOnUiThread rather than run in
				// this callback.
				fragment.activity.runOnUiThread(new CouponUpdateRunnable(this));
			}
		}
	}
}
