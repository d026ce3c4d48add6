/*
 * Holds the shared CollectTopicRequest through which the topic loader fetches.
 */
package com.dralalio.app.android.ui.page.user.collect.topic.request;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CollectTopicRequestHolder {
    public static final CollectTopicRequest INSTANCE = new CollectTopicRequest((DefaultConstructorMarker) null);
}
