/*
 * Opens a tapped topic through the deep link router when the topic has a link, otherwise opens the
 * topic detail screen by its id.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.utils.DeepLinkRouter;

class TopicItemClickListener implements View.OnClickListener {

    final TopicListAdapter adapter;
    final TopicInfo topic;

    TopicItemClickListener(TopicListAdapter adapter, TopicInfo topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both null and "" as empty, so a topic without a link falls back
        // to the detail page.
        if (!TextUtils.isEmpty(topic.link)) {
            DeepLinkRouter.openUri(topic.link, adapter.context, true);
        } else {
            FashionTopicDetailActivity.start(adapter.context, topic.topicId);
        }
    }
}
