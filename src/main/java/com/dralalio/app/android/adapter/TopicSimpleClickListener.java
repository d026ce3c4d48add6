/*
 * Opens a type-6 topic's link through DeepLinkRouter when its cover is tapped, after passing the
 * click to VdsAgent; it acts like the card and lite listeners but is bound by
 * bindTopicSimpleHolder.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopic;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TopicSimpleClickListener implements View.OnClickListener {

    final FashionTopicAdapter adapter;
    final FashionTopic topic;

    TopicSimpleClickListener(FashionTopicAdapter adapter, FashionTopic topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        DeepLinkRouter.openUri(topic.link, adapter.context, true);
    }
}
