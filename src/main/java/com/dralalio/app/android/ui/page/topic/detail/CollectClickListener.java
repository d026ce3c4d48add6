/*
 * On a debounced click, sends the topic id and the current collect state to the collect API. It
 * observes the response on the Android main thread and hands it to a CollectCallback, which keeps
 * the clicked view for the animation.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.topic.detail.request.TopicDetailApiHolder;

public final class CollectClickListener extends DebouncedClickListener {
    final TopicDetailActivity activity;

    @Override
    public void onDebouncedClick(View view) {
        // The state sent here is the one before toggling; it changes only in the callback on
        // success, so a failed request leaves it as it was.
        TopicDetailApiHolder.api.collectTopic(TopicDetailActivity.getTopicIdOf(this.activity), TopicDetailActivity.getCollectStateOf(this.activity), CYZSModel.class).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.Observer) (new CollectCallback(this, view)));
    }

    CollectClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
