/*
 * Creates new collected-topic fragments. The public constructor ignores its marker argument and
 * delegates to the private one.
 */
package com.dralalio.app.android.ui.page.user.collect.topic;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CollectTopicFactory {
    private CollectTopicFactory() {
    }

    public final CollectTopicFragment newFragment() {
        return new CollectTopicFragment();
    }

    public CollectTopicFactory(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
