/*
 * Handles a tap on the topic label of a media row's right cell: it opens
 * FashionTopicDetailActivity for the media's topic, then logs the click to StatisticsController
 * with code 207 and that topic id.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopicDetailActivity;

class MediaTopicClickListener implements View.OnClickListener {

    final FashionTopicAdapter adapter;
    final FashionMediaModel media;

    MediaTopicClickListener(FashionTopicAdapter adapter, FashionMediaModel media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        FashionTopicDetailActivity.start(adapter.context, media.topicId);
        // FashionTopicAdapter attaches this listener only when topicId is non-empty.
        StatisticsController.getInstance(adapter.context).statClickWithSubType(207, media.topicId, "", new TopicRequestCallback(this));
    }
}
