/*
 * Validates MyPayActivity's form and submits the order on a debounced click. A missing address
 * scrolls to the top and toasts, and an order that needs an ID card with a blank field toasts.
 * Otherwise each non-empty message box becomes an order message keyed by the box's tag, a progress
 * dialog opens, and orderController.setOrder sends the SKUs, messages, shipping, coupons, payment
 * type and ID card with the activity's pay callback.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

import com.dralalio.app.android.bean.CYZSOrder$OrderMessage;
class SubmitOrderClickListener extends DebouncedClickListener {
    final MyPayActivity activity;
    final CYZSOrder order;

    SubmitOrderClickListener(MyPayActivity activity, CYZSOrder order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onDebouncedClick(View v) {

        if (activity.addressLayout.isAddressMissing()) {
            activity.scrollView.smoothScrollTo(0, 0);
            ImageLoadUtils.showToast(activity.resources.getString(R.string.myorder_choose_addr));
        } else {
            // Trimmed, so whitespace alone counts as empty; e.g. "  " fails the ID card check.
            String idCard = activity.idCardEdit.getText().toString().trim();
            if (order.isNeedIDCard && idCard.length() == 0) {
                ImageLoadUtils.showToast(activity.resources.getString(R.string.pay_tip_idcard));
            } else {
                for (EditText item : activity.messageEdits) {
                    CYZSOrder$OrderMessage message = new CYZSOrder$OrderMessage();

                    String text = item.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        // The box's tag must be a String holding the business user id, or this
                        // cast throws.
                        message.businessUserId = (String) item.getTag();
                        message.mMessage = text;
                        activity.orderMessages.add(message);
                    }
                }
                activity.progressDialog = ProgressDialog.show(activity, "", "正在努力的获取数据,请稍候...",
                    true);
                activity.orderController.setOrder(activity.orderId, activity.allSkus, activity.orderMessages,
                    activity.addressLayout.getShippingInfo(), activity.groupCouponMap, activity.platformCouponId,
                    activity.paymentType, idCard, activity.createPayCallback());
            }
        }
    }
}
