/*
 * Handles a debounced tap on one media image. When the holder's bound image has a non-empty link,
 * it records a click statistic and then opens the link through DeepLinkRouter with the outer row's
 * context. A tap with no image bound, or with an empty link, does nothing.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MediaImageClickListener extends DebouncedClickListener {
    final MediaImageVH mediaImageHolder;
    final MediasItemVH mediasItemVH;

    MediaImageClickListener(MediaImageVH mediaImageHolder, MediasItemVH mediasItemVH) {
        this.mediaImageHolder = mediaImageHolder;
        this.mediasItemVH = mediasItemVH;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The image is read from the holder at click time, so a recycled holder routes to
        // whichever image was bound to it last.
        if (mediaImageHolder.mediaImage != null && !TextUtils.isEmpty(mediaImageHolder.mediaImage.link)) {
            // The statistic passes 261, sub-type "1" and the image's mediaId turned into a string
            // by concatenation.
            StatisticsController.getInstance(mediaImageHolder.mediasItemVH.mContext).statClickDefault(261, "1", "" + mediaImageHolder.mediaImage.mediaId);
            DeepLinkRouter.openUri(mediaImageHolder.mediaImage.link, mediaImageHolder.mediasItemVH.mContext, true);
        }
    }
}
