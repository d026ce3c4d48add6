/*
 * Opens the topic detail screen when a topic row's banner image is clicked. It passes the topic
 * id, the image's on-screen position and measured size, and the topic's top banner image.
 */
package com.dralalio.app.android.ui.page.topic.list.vh;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.topic.detail.TopicDetailActivity;

public final class TopicImageClickListener extends DebouncedClickListener {
    final TopicItemVH itemHolder;

    TopicImageClickListener(TopicItemVH itemHolder) {
        this.itemHolder = itemHolder;
    }

    @Override
    public void onDebouncedClick(View v) {

        int[] locations = new int[2];
        itemHolder.bannerImageView.getLocationOnScreen(locations);
        // bounds is x, y, width, height in that order; e.g. an image at (0, 300) measuring
        // 1080x540 gives {0, 300, 1080, 540}.
        int[] bounds = {locations[0], locations[1], itemHolder.bannerImageView.getMeasuredWidth(), itemHolder.bannerImageView.getMeasuredHeight()};
        CYZSImage topBanner = itemHolder.topicModel.getTopBanner();
        // A topic with no top banner passes null as the image instead of dereferencing it.
        TopicDetailActivity.Companion.start(itemHolder.itemView.getContext(), itemHolder.topicModel.getTopicId(), bounds, topBanner != null ? topBanner.image : null);
    }
}
