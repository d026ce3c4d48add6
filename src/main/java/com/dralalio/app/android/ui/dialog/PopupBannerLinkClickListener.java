/*
 * Tap handler for the PopupBannerDialog banner: it opens the banner's link, records a click
 * statistic with the banner id, then starts the hide animation.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class PopupBannerLinkClickListener extends DebouncedClickListener {
    final PopupBannerDialog dialog;

    PopupBannerLinkClickListener(PopupBannerDialog popupBannerDialog) {
        this.dialog = popupBannerDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(this.dialog.getPopupBanner().getLink(), this.dialog.getContext(), true);
        // The response goes to NoOpApiCallback, so nothing is done with it.
        StatisticsController.getInstance(this.dialog.hostActivity).statClickWithSubType(277, this.dialog.getPopupBanner().getBannerId(), null, (JsonResponseHandler) new NoOpApiCallback());
        this.dialog.hideAnimation();
    }
}
