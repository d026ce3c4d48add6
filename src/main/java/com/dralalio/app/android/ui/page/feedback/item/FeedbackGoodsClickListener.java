/*
 * Opens the bound goods message's link through the deep-link router on a debounced tap. The
 * message is captured at construction, so FeedbackGoodsItemLay sets a fresh listener on each bind.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 打开商品详情
 */
class FeedbackGoodsClickListener extends DebouncedClickListener {

    final FeedbackGoodsItemLay goodsLayout;
    final CYZSFeedback feedback;

    FeedbackGoodsClickListener(FeedbackGoodsItemLay lay, CYZSFeedback f) {
        goodsLayout = lay;
        feedback = f;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(feedback.chatGoods.link, goodsLayout.context, true);
    }
}
