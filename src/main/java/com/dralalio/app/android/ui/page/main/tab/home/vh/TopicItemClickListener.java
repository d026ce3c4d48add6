/*
 * Handles a tap on a topic card. It logs a hottopic_click analytics event with the topic's title
 * and id, measures where the card image sits on screen, and opens topic detail with the topic id,
 * that rectangle and the image URL.
 */
package com.dralalio.app.android.ui.page.main.tab.home.vh;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageTopicModuleItem;
import com.dralalio.app.android.ui.page.topic.detail.TopicDetailActivity;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;
import com.dralalio.app.android.widget.CYZSImageView;

final class TopicItemClickListener implements ItemClickListener {
    final View itemView;
    final HomePageTopicModuleItem item;
    final HomePageTopicVH topicVh;

    @Override
    public final void onItemClick(int position, View view) {
        Analytics.getInstance().trackEvent("hottopic_click", EventParams.create().put("topic_name", this.item.getTitle()).put("topic_id", Integer.valueOf(this.item.getTopicId())));
        // getLocationOnScreen fills index 0 with the x coordinate and index 1 with the y
        // coordinate.
        int[] location = new int[2];
        ((CYZSImageView) this.itemView.findViewById(R.id.homeTopicImage)).getLocationOnScreen(location);
        // on-screen position and size of the image, handed to the detail page
        int[] bounds = {location[0], location[1], ((CYZSImageView) this.itemView.findViewById(R.id.homeTopicImage)).getMeasuredWidth(), ((CYZSImageView) this.itemView.findViewById(R.id.homeTopicImage)).getMeasuredHeight()};
        Context context = this.itemView.getContext();
        int topicId = this.item.getTopicId();
        // A null image object sends null as the image URL.
        CYZSImage image = this.item.getImage();
        // bounds holds x, y, the measured width and the measured height, in that order. Example:
        // an image at (0, 300) measuring 1050 by 980 gives {0, 300, 1050, 980}. The sizes come
        // from the last measure pass.
        TopicDetailActivity.Companion.start(context, topicId, bounds, image != null ? image.image : null);
    }

    TopicItemClickListener(View itemView, HomePageTopicVH viewHolder, HomePageTopicModuleItem homePageTopicModuleItem) {
        this.itemView = itemView;
        this.topicVh = viewHolder;
        this.item = homePageTopicModuleItem;
    }
}
