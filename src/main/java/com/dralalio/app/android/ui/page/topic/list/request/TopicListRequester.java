/*
 * Builds the request for one page of topics and returns it as an Observable of the given class.
 * fetchTopicList checks tClass and passes its arguments to requestTopicList in a different order.
 * requestTopicList puts page, pageSize and categoryId as strings into a parameter map and sends it
 * through RequestManager's default request under the method name blogger.getTopicList.
 */
package com.dralalio.app.android.ui.page.topic.list.request;

import android.text.TextUtils;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import java.util.HashMap;

public final class TopicListRequester {

    private TopicListRequester() {
    }

    public TopicListRequester(DefaultConstructorMarker marker) {
        this();
    }

    private final <T> Observable<T> requestTopicList(int page, int pageSize, String categoryId, Class<T> tClass) {
        HashMap params = new HashMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // A null or empty categoryId is sent as "0". For example, page 2, pageSize 20 and a null
        // id give page=2, pageSize=20, categoryId=0.
        if (TextUtils.isEmpty(categoryId)) {
            params.put("categoryId", "0");
        } else {
            if (categoryId == null) {
                Intrinsics.throwNpe();
            }
            params.put("categoryId", categoryId);
        }
        Observable observable = RequestManager.getInstance().requestDefault(params, "blogger.getTopicList", tClass);
        Intrinsics.checkExpressionValueIsNotNull(observable, "getInstance().defaultPos\u2026er.getTopicList\", tClass)");
        return observable;
    }

    public final <T> Observable<T> fetchTopicList(String categoryId, int page, int pageSize, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        return TopicListRequester.this.requestTopicList(page, pageSize, categoryId, tClass);
    }

}
