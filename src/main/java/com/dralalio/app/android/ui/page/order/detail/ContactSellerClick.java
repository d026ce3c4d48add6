/*
 * Opens the message board chat with the user of the order's first group, passing that group's user
 * id, name and type together with the order id and status.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;

class ContactSellerClick extends DebouncedClickListener {

    final CYZSOrderDetailActivity activity;
    final CYZSOrderDetail detail;

    ContactSellerClick(CYZSOrderDetailActivity activity, CYZSOrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        // An order with an empty group list does nothing, because the contact is always taken from
        // index 0.
        if (!detail.groups.isEmpty()) {
            MessageBoardActivity.startChatWithOrder(activity, detail.groups.get(0).userId,
                    detail.groups.get(0).userName, detail.groups.get(0).userType, detail.orderId,
                    detail.status);
        }
    }
}
