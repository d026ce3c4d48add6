/*
 * Handles the coupon dialog's claim response. A non-null response is passed to
 * CouponUpdateRunnable on the UI thread, and a failure shows the error's message as a toast.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CouponDialogCallback extends JsonResponseHandler {
    final CouponDialogClickListener parent;

    CouponDialogCallback(CouponDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response is dropped. The dialog's context is cast to BaseActivity to reach
        // runOnUiThread, so it must be one.
        if (response != null) {
            ((BaseActivity) (this.parent.dialog.context)).runOnUiThread(new CouponUpdateRunnable(this, response));
        }
    }

    @Override
    public void onFailure(Throwable error, String errorMessage) {
        ImageLoadUtils.showToast(error.getMessage());
    }
}
