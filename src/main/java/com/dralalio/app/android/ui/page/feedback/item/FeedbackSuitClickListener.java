package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.listener.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * 套装点击响应
 */
class FeedbackSuitClickListener extends SafeClickListener {

    final FeedbackSuitItemLay lay;

    final CYZSFeedback feedback;

    FeedbackSuitClickListener(FeedbackSuitItemLay lay, CYZSFeedback feedback) {
        this.lay = lay;
        this.feedback = feedback;
    }

    @Override
    public void onSafeClick(View v) {
        // The suit item attaches this only when chatSuit is non-null; routes the suit captured at
        // construction.
        UriRouter.routeSimple(feedback.chatSuit.link, lay.context, true);
    }
}
