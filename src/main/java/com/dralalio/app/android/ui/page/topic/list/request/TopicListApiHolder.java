/*
 * Holds the one shared TopicListRequester in a static field, which TopicListLoader uses to fetch
 * topic lists.
 */
package com.dralalio.app.android.ui.page.topic.list.request;

import com.dralalio.app.android.controller.RequestManager;

public final class TopicListApiHolder extends RequestManager {
    public static final TopicListRequester instance = new TopicListRequester(null);
}
