/*
 * Applies a server response to one coupon row. It writes data.status into the coupon, restyles the
 * row through CouponDialog.updateStatus and reports a status of 2 to the dialog's listener through
 * onCouponUsed.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CouponUpdateRunnable implements Runnable {
    final CouponDialogCallback parent;
    final JSONObject object;

    CouponUpdateRunnable(CouponDialogCallback parent, JSONObject object) {
        this.parent = parent;
        this.object = object;
    }

    @Override
    public void run() {
        // A status missing from data becomes 0 through optInt, and 0 matches no styled case in
        // updateStatus.
        parent.parent.coupon.status = object.optJSONObject("data").optInt("status");
        // Status 4 also shows a toast before the row is restyled.
        if (parent.parent.coupon.status == 4) {
            ImageLoadUtils.showToast(parent.parent.dialog.context.getResources().getString(R.string.coupon_can_not_receive_hint));
        }
        parent.parent.dialog.updateStatus(parent.parent.coupon, parent.parent.statusView);
        // updateStatus has already called onStatusChanged, so a status of 2 reaches the listener
        // through both methods.
        if (parent.parent.coupon.status == 2 && parent.parent.dialog.listener != null) {
            parent.parent.dialog.listener.onCouponUsed(parent.parent.coupon);
        }
    }
}
