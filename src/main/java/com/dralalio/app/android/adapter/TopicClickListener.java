/*
 * On a tap, opens the topic detail screen for the media's topicId. It then sends a click statistic
 * with subtype 207 for that topic, whose response goes to an empty TopicCallback.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopicDetailActivity;

class TopicClickListener implements View.OnClickListener {
    final FashionTopicAdapter adapter;
    final FashionMediaModel media;

    TopicClickListener(FashionTopicAdapter adapter, FashionMediaModel media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        FashionTopicDetailActivity.start(adapter.context, media.topicId);
        StatisticsController.getInstance(adapter.context).statClickWithSubType(207, media.topicId, "", new TopicCallback(this));
    }
}
