/*
 * Handles a debounced tap on a media row by logging a click statistic with the item's tag name and
 * opening the media link through the deep-link router.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$MediaItemModel;
class MediaItemClickListener extends DebouncedClickListener {
    final MediaItemVH holder;
    final SuitListByTagAdapterModel$MediaItemModel model;

    MediaItemClickListener(MediaItemVH holder, SuitListByTagAdapterModel$MediaItemModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The tag name comes from the model captured at creation, while the link is read from the
        // holder's current model; bindTo installs a new listener whenever the model changes, so
        // both refer to the same item.
        if (holder.mediaItemModel != null) {
            StatisticsController.getInstance(holder.mContext).statClickDefault(256, "1", "" + model.tagName);
            DeepLinkRouter.openUri(holder.mediaItemModel.media.link, holder.mContext, true);
        }
    }
}
