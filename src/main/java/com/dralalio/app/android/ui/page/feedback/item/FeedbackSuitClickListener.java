/*
 * Routes a click on a suit item to DeepLinkRouter, using the suit's link and the item's context.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 套装点击响应
 */
class FeedbackSuitClickListener extends DebouncedClickListener {

    final FeedbackSuitItemLay lay;

    /**
     * Fixed when the listener is built, unlike listeners that read the item's feedback at click
     * time; its chatSuit must be non-null when a click arrives.
     */
    final CYZSFeedback feedback;

    FeedbackSuitClickListener(FeedbackSuitItemLay lay, CYZSFeedback feedback) {
        this.lay = lay;
        this.feedback = feedback;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(feedback.chatSuit.link, lay.context, true);
    }
}
