/*
 * Opens the bound order message's link through the deep-link router on a debounced tap.
 * FeedbackOrderItemLay attaches this listener only when the message has an order.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 打开订单详情
 */
class FeedbackOrderClickListener extends DebouncedClickListener {

    final FeedbackOrderItemLay orderLayout;
    final CYZSFeedback feedback;

    FeedbackOrderClickListener(FeedbackOrderItemLay lay, CYZSFeedback f) {
        orderLayout = lay;
        feedback = f;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(feedback.chatOrder.link, orderLayout.context, true);
    }
}
