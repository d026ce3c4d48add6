/*
 * On a debounced cancel click, asks whether the order's goods should go into the cart, noting that
 * coupons return on cancel; PayDialogFalseCallback and PayDialogTrueCallback take the no and yes
 * answers.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class PayCancelClickListener extends DebouncedClickListener {

    final MyPayActivity activity;

    PayCancelClickListener(MyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // With no order id the click does nothing.
        if (!TextUtils.isEmpty(activity.orderId)) {
            ImageLoadUtils.createDialogText(activity, "商品是否加入购物车?", "订单取消后,优惠券返还账户", "不加入", "加入", new PayDialogFalseCallback(this), new PayDialogTrueCallback(this));
        }
    }
}
