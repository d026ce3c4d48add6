/*
 * Applies a claim response to one coupon row on the UI thread. The status from the response's data
 * object is stored on the coupon. The row's status text, its color and whether it still takes taps
 * then change to match.
 */
package com.dralalio.app.android.ui.page.night.widget;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CouponStatusUpdater implements Runnable {
    final CouponRequestCallback callback;
    final JSONObject response;

    CouponStatusUpdater(CouponRequestCallback callback, JSONObject response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        JSONObject data = response.optJSONObject("data");
        // A missing data object gives status 0, which matches no case, so only the stored status
        // changes.
        int status = data != null ? data.optInt("status") : 0;
        callback.parent.coupon.status = status;
        switch (status) {
            case 2:
                ImageLoadUtils.showToast("领取成功");
                //已领取,不再响应点击
                callback.parent.statusView.setTextColor(callback.parent.lay.context.getResources().getColor(R.color.coupon_text_color_focus));
                callback.parent.statusView.setText("已领取");
                // Removing the row's click listener stops any further claim requests for this
                // coupon.
                callback.view.setOnClickListener(null);
                break;
            case 4:
                ImageLoadUtils.showToast("领取失败,已抢光");
                callback.parent.statusView.setTextColor(callback.parent.lay.context.getResources().getColor(R.color.coupon_text_color_focus));
                callback.parent.statusView.setText("已抢光");
                // Status 4 ends the row the same way as status 2, only with the 已抢光 label.
                callback.view.setOnClickListener(null);
                break;
            // Status 1 keeps the listener in place, so the user can tap to try again.
            case 1:
                ImageLoadUtils.showToast("领取失败");
                break;
        }

    }
}
