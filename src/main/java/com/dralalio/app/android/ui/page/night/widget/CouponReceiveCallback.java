/*
 * Handles the JSON reply to a coupon receive request. On success the reply goes to a
 * CouponStatusUpdater run through the click listener's lay view, and on failure the error message
 * is shown as a toast.
 */
package com.dralalio.app.android.ui.page.night.widget;

import android.view.View;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CouponReceiveCallback extends JsonResponseHandler {
    final CouponClickListener clickListener;
    final View view;

    CouponReceiveCallback(CouponClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onSuccess(final JSONObject json) {
        // View.post queues the updater to run on the UI thread, whichever thread delivers the
        // reply.
        clickListener.lay.post(new CouponStatusUpdater(this, json));
    }


    @Override
    public void onFailure(Throwable error, String content) {
        ImageLoadUtils.showToast(error.getMessage());
    }
}
