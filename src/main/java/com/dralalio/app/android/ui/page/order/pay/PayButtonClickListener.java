/*
 * Handles a debounced press of the pay button. If no payment type is chosen, it shows an error
 * toast. Otherwise, once loading is done, it opens a progress dialog. Type 64 with a positive
 * price goes to PayForAnotherActivity. Every other case asks payController to pay the order, with
 * the callback from createOrderCallback.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.ProgressDialog;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class PayButtonClickListener extends DebouncedClickListener {

    final MyPaySetActivity activity;

    PayButtonClickListener(MyPaySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (activity.paymentType == 0) {
            ImageLoadUtils.showToast(activity.resources.getString(R.string.mypay_error_for_payment_select));
        } else if (activity.intentParsed) {
            activity.progressDialog = ProgressDialog.show(activity, "", "正在努力的获取数据,请稍候...", true);
            if (activity.paymentType == 64 && activity.order.price > 0) {
                PayForAnotherActivity.launch(activity, activity.order.price, activity.orderId);
                activity.savePaymentType();
                // This branch sends no request, so the dialog it just opened is closed right away.
                activity.progressDialog.dismiss();
            } else {
                OrderController equals = activity.payController;
                equals.payOrderAgent(activity.orderId, activity.paymentType, "", "", activity.createOrderCallback());
            }
        }
    }
}
