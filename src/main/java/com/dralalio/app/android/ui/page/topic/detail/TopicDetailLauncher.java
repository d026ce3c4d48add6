/*
 * Starts TopicDetailActivity with the topic id, plus an optional int array rect and topic name.
 * When the rect has exactly four values and the context is an Activity, the default window
 * animation is turned off.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopicDetailLauncher {

    private TopicDetailLauncher() {
    }

    public TopicDetailLauncher(DefaultConstructorMarker marker) {
        this();
    }

    public final String keyTopicId() {
        return TopicDetailActivity.getTopicIdExtraKey();
    }

    /**
     * Returns the activity's rect extra key, under which start stores the rect array.
     */
    public final String keyTopicIds() {
        return TopicDetailActivity.getRectExtraKey();
    }

    /**
     * Returns the activity's image extra key; start stores the topic name under it.
     */
    public final String keyTopicName() {
        return TopicDetailActivity.getImageExtraKey();
    }

    public final void start(Context context, int id, int[] rect, String topicName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent intent = new Intent(context, TopicDetailActivity.class);

        intent.putExtra(this.keyTopicId(), id);

        // A null rect or name is left out of the intent rather than stored as null.
        if (rect != null) {
            intent.putExtra(this.keyTopicIds(), rect);
        }

        if (topicName != null) {
            intent.putExtra(this.keyTopicName(), topicName);
        }
        context.startActivity(intent);
        // A rect of any other length, such as 2, is still passed as an extra but keeps the default
        // animation. A non-Activity context cannot override the transition.
        if (rect != null && rect.length == 4 && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0,0);
        }
    }
}
