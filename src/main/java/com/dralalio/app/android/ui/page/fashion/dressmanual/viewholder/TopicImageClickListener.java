/*
 * Debounced click handler for a topic card. When the card's current TopicImage has a non-empty
 * link, it records a click statistic carrying the topic id, then opens the link through
 * DeepLinkRouter with the context of the owning TopicsItemVH.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TopicImageClickListener extends DebouncedClickListener {
    final TopicImageViewHolder viewHolder;
    final TopicsItemVH itemHolder;

    TopicImageClickListener(TopicImageViewHolder viewHolder, TopicsItemVH itemHolder) {
        this.viewHolder = viewHolder;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onDebouncedClick(View view) {
        // A card that is not yet bound, or is bound to an entry without a link, ignores the click,
        // statistic included.
        if (viewHolder.topicImage != null && !TextUtils.isEmpty(viewHolder.topicImage.link)) {
            StatisticsController.getInstance(viewHolder.itemHolder.mContext).statClickDefault(260,
                    "" + viewHolder.topicImage.topicId, "");
            DeepLinkRouter.openUri(viewHolder.topicImage.link, viewHolder.itemHolder.mContext, true);
        }
    }
}
