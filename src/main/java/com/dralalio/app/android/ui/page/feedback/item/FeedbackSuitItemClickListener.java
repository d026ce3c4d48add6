/*
 * Opens the link of a feedback entry's chat suit when the suit item is tapped, using the item
 * layout's context. onDebouncedClick overrides the hook from DebouncedClickListener.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 搭配 点击事件
 */

class FeedbackSuitItemClickListener extends DebouncedClickListener {

    final FeedbackSuitItemLay lay;

    final CYZSFeedback feedback;

    FeedbackSuitItemClickListener(FeedbackSuitItemLay feedbackSuitItemLay, CYZSFeedback feedback) {
        lay = feedbackSuitItemLay;
        this.feedback = feedback;
    }

    @Override
    public void onDebouncedClick(View v) {
        // chatSuit is used without a null check, so every feedback passed to this listener needs
        // it set.
        DeepLinkRouter.openUri(feedback.chatSuit.link, lay.context, true);
    }

}
