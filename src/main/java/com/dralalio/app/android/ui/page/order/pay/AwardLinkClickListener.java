/*
 * Debounced click handler for PayResultActivity that opens the deep link in the activity's
 * bannerImage, read at click time so a banner stored later by PayResultPollCallback is used.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AwardLinkClickListener extends DebouncedClickListener {
    final PayResultActivity activity;

    AwardLinkClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(activity.bannerImage.link, activity, true);
    }
}
