/*
 * Handles a click on a compact topic row by opening the topic's link through DeepLinkRouter. It
 * then marks the topic as read and greys the title in place, so the row shows as read without
 * being rebound.
 */
package com.dralalio.app.android.ui.page.topic.list.vh;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.topic.list.model.TopicModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class TopicMiniClickListener extends DebouncedClickListener {
    final TopicMiniItemVH itemHolder;
    final TopicModel topicModel;

    TopicMiniClickListener(TopicMiniItemVH itemHolder, TopicModel topicModel) {
        this.itemHolder = itemHolder;
        this.topicModel = topicModel;
    }

    @Override
    public void onDebouncedClick(View v) {

        // The link comes from the holder's current topicModel, while the read flag below is set on
        // the model passed to the constructor.
        DeepLinkRouter.openUri(itemHolder.topicModel.getLink(), itemHolder.itemView.getContext(), true);
        topicModel.setHaveRead(true);
        itemHolder.titleTextView.setTextColor(ContextCompat.getColor(itemHolder.itemView.getContext(), R.color.topic_title_flag_gray));
    }
}
