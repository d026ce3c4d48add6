/*
 * Handles a debounced tap on the cancel-order control by asking, in a two-button dialog, whether
 * the goods should go back into the cart.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class CancelOrderListener extends DebouncedClickListener {
    final MyPayActivity activity;

    CancelOrderListener(MyPayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Without an order id there is nothing to cancel, so no dialog appears.
        if (TextUtils.isEmpty(activity.orderId))
            return;

        ImageLoadUtils.createDialogText(activity, "商品是否加入购物车?",
                "订单取消后,优惠券返还账户",
                "不加入", "加入",
                new MyPayDialogCancelListener(this),
                new MyPayDialogConfirmListener(this));
    }
}
