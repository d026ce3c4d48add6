/*
 * Handles a tap on a topic. The click is first reported to VdsAgent. Then the topic's link is
 * opened through DeepLinkRouter when it is non-empty, and otherwise the topic detail screen is
 * opened by topicId, both with the adapter's context.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TopicLinkClickListener implements View.OnClickListener {
    final FashionTopicAdapter adapter;
    final FashionTopic topic;

    TopicLinkClickListener(FashionTopicAdapter adapter, FashionTopic topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(topic.link)) {
            DeepLinkRouter.openUri(topic.link, adapter.context, true);
        }
        else {
            FashionTopicDetailActivity.start(adapter.context, topic.topicId);
        }
    }
}
