/*
 * Kotlin Function0 lambda that returns the TopicDetailActivity captured at construction; invoke
 * just delegates to getActivity.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityGetter extends Lambda<TopicDetailActivity> implements Function0<TopicDetailActivity> {
    final TopicDetailActivity activity;

    @Override
    public TopicDetailActivity invoke() {
        return this.getActivity();
    }

    public final TopicDetailActivity getActivity() {
        return this.activity;
    }

    ActivityGetter(TopicDetailActivity activity) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0's lack of parameters.
        super(0);
        this.activity = activity;
    }
}
