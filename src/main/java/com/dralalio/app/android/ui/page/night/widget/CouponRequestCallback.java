/*
 * Receives the claim response. On success it posts an updater to the coupon layout's queue, so the
 * row changes run on the UI thread. On failure it toasts the error's message.
 */
package com.dralalio.app.android.ui.page.night.widget;

import android.view.View;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CouponRequestCallback extends JsonResponseHandler {
    final CouponClickListener parent;
    final View view;

    CouponRequestCallback(CouponClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The updater keeps this callback to reach the coupon, its status view and the tapped row.
        parent.lay.post(new CouponStatusUpdater(this, response));
    }

    @Override
    public void onFailure(Throwable throwable, String errorMsg) {
        ImageLoadUtils.showToast(throwable.getMessage());
    }

}
