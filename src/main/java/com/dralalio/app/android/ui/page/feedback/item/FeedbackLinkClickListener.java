/*
 * Opens the bound message's link through the deep-link router on a debounced tap.
 * FeedbackLinkItemLay attaches this listener only when that link is non-empty.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 打开链接
 */
class FeedbackLinkClickListener extends DebouncedClickListener {
    final FeedbackLinkItemLay linkLayout;
    final CYZSFeedback feedback;

    FeedbackLinkClickListener(FeedbackLinkItemLay lay, CYZSFeedback f) {
        linkLayout = lay;
        feedback = f;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(feedback.link, linkLayout.context, true);
    }
}
