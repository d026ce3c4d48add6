/*
 * Applies a coupon-claim response. It stores data.status on the owner's info and refreshes it,
 * then shows a toast for the result. For status 2 or 4 it removes the host view's click listener,
 * so further taps do nothing.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class StatusFetchRunnable implements Runnable {

    final CouponCallback host;
    final JSONObject response;

    StatusFetchRunnable(CouponCallback host, JSONObject response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public void run() {
        JSONObject data = response.optJSONObject("data");
        // Without a data object, no state changes and no toast appears.
        if (data == null) {
            return;
        }
        int status = data.optInt("status");
        host.owner.owner.info.status = status;
        host.owner.owner.refresh();
        // Status 1 keeps the click listener, so the user can tap again; any status other than 1, 2
        // or 4 only updates and refreshes.
        switch (status) {
            case 1:
                ImageLoadUtils.showToast("领取失败");
                break;
            case 2:
                ImageLoadUtils.showToast("领取成功");
                host.view.setOnClickListener(null);
                break;
            case 4:
                ImageLoadUtils.showToast("领取失败,已抢光");
                host.view.setOnClickListener(null);
                break;
        }
    }
}
