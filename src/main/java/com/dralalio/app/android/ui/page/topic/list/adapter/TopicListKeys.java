/*
 * Exposes TopicListAdapter's row type codes under other names: getPageSize returns the title type,
 * getPageIndex the banner type and getCategory the topic type.
 */
package com.dralalio.app.android.ui.page.topic.list.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TopicListKeys {

    private TopicListKeys() {
    }

    public TopicListKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final int getPageSize() {
        return TopicListAdapter.getTitleType();
    }

    public final int getPageIndex() {
        return TopicListAdapter.getBannerType();
    }

    public final int getCategory() {
        return TopicListAdapter.getTopicType();
    }

}
