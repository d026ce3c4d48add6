/*
 * Opens FashionTopicListActivity from the adapter's context; FashionTopicAdapter sets it on the
 * header of type-5 topic rows only while edit mode is on.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopicListActivity;

class TopicListClickListener implements View.OnClickListener {

    final FashionTopicAdapter adapter;

    TopicListClickListener(FashionTopicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        FashionTopicListActivity.start(adapter.context);
    }
}
