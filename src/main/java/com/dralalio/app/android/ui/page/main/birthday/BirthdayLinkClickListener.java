/*
 * Handles a click on the tip area: it opens the model's getLink through DeepLinkRouter with the
 * activity as context, then finishes the activity so the gift screen closes behind the opened
 * link.
 */
package com.dralalio.app.android.ui.page.main.birthday;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BirthdayLinkClickListener extends DebouncedClickListener {

    final BirthdayGiftActivity activity;
    final BirthdayGiftModel model;

    BirthdayLinkClickListener(BirthdayGiftActivity activity, BirthdayGiftModel giftModel) {
        this.activity = activity;
        this.model = giftModel;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.getLink, activity, true);
        activity.finish();
    }
}
