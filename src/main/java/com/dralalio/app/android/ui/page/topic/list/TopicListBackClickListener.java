/*
 * Click handler for the topic list's back control that hands each onDebouncedClick call to the
 * activity's onBackPressed.
 */
package com.dralalio.app.android.ui.page.topic.list;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * 点击返回按钮
 */
public final class TopicListBackClickListener extends DebouncedClickListener {
    final TopicListActivity activity;

    /**
     * @param v 点击View
     */
    @Override
    public void onDebouncedClick(View v) {
        // Throws when v is null, before the activity is touched.
        Intrinsics.checkParameterIsNotNull(v, "v");
        this.activity.onBackPressed();
    }

    TopicListBackClickListener(TopicListActivity topicListActivity) {
        super();
        this.activity = topicListActivity;
    }
}
