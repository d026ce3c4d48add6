/*
 * Opens the media row's "more" link on a debounced tap. It first records a click statistic, and it
 * acts only when the holder has a model with a non-empty moreLink. Otherwise the tap is ignored.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MediasMoreClickListener extends DebouncedClickListener {
    final MediasItemVH mediasItemVH;

    MediasMoreClickListener(MediasItemVH mediasItemVH) {
        this.mediasItemVH = mediasItemVH;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (mediasItemVH.mediasItemModel != null && !TextUtils.isEmpty(mediasItemVH.mediasItemModel.moreLink)) {
            // Uses the same first argument, 261, as image taps, but with sub-type "2" and an empty
            // id.
            StatisticsController.getInstance(mediasItemVH.mContext).statClickDefault(261, "2", "");

            DeepLinkRouter.openUri(mediasItemVH.mediasItemModel.moreLink, mediasItemVH.mContext, true);
        }
    }
}
