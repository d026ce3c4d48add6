/*
 * Applies a submitted order to MyPayActivity on the UI thread and picks the next screen. It copies
 * the new status and id, rebuilds queryParams, closes progress, then routes: a status above 1 goes
 * to the pay result page or the resultUrl web page, and any other status goes to MyPaySetActivity
 * with the order and cancel link.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImageLink;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class OrderSubmitResultTask implements Runnable {
    final OrderSubmitCallback callback;
    final CYZSOrder order;
    final CYZSImageLink link;

    OrderSubmitResultTask(OrderSubmitCallback callback, CYZSOrder order, CYZSImageLink link) {
        this.callback = callback;
        this.order = order;
        this.link = link;
    }

    @Override
    public void run() {
        // Only while the activity has no orderId yet is the cart count lowered by pendingRequests
        // and a refresh_cart result set; e.g. 5 in the cart minus 3 pending leaves 2. It runs
        // before orderId is overwritten below.
        if (TextUtils.isEmpty(callback.activity.orderId)) {
            AppContext.userCartCount -= callback.activity.pendingRequests;
            Intent data = new Intent();
            data.putExtra("refresh_cart", true);
            callback.activity.setResult(Activity.RESULT_OK, data);
        }
        // Only the status is copied into activity.order, which must already be non-null; the
        // parsed order itself is handed on below.
        callback.activity.order.status = order.status;
        callback.activity.orderId = order.orderId;
        callback.activity.queryParams = "orderId=" + callback.activity.orderId;
        if (callback.activity.progressDialog != null && callback.activity.progressDialog.isShowing()) {
            callback.activity.progressDialog.dismiss();
        }

        if (order.status > 1) {
            if (TextUtils.isEmpty(callback.activity.resultUrl)) {
                PayResultActivity.start(callback.activity, callback.activity.orderId, true);
            } else {
                CyzsWebActivity.start(callback.activity, callback.activity.resultUrl);
            }
        } else {
            MyPaySetActivity.launch(callback.activity, callback.activity.orderId, order, link, callback.activity.fromPage, callback.activity.resultUrl);
        }
    }
}
