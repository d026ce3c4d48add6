/*
 * Issues the topic.getCollectList call through the shared RequestManager with an empty parameter
 * map, and returns an Observable parsed into the caller's class.
 */
package com.dralalio.app.android.ui.page.user.collect.topic.request;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import rx.Observable;

import java.util.HashMap;

public final class CollectTopicRequest {
    private CollectTopicRequest() {
    }

    public final <T> Observable<T> fetchCollectList(Class<T> cls) {
        Observable<T> requestDefault = RequestManager.getInstance().requestDefault(new HashMap(), "topic.getCollectList", cls);
        return requestDefault;
    }

    /**
     * Public constructor that ignores its marker argument, and the holder uses it to build its
     * instance.
     */
    public CollectTopicRequest(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
