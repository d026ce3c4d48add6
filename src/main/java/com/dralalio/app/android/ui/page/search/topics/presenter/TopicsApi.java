/*
 * Builds request Observables for the topic search endpoints through the shared RequestManager.
 * Each request names its remote method and the class the reply is parsed into. The one shared
 * instance lives in TopicsApiHolder.
 */
package com.dralalio.app.android.ui.page.search.topics.presenter;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import java.util.HashMap;
import java.util.Map;

public final class TopicsApi {
    /**
     * <p>热门搜索</p>
     */
    public final <T> Observable<T> getHotSearch(Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        // Hot search sends no parameters, only the method name topic.getHotSearch.
        Observable observable = RequestManager.getInstance().requestDefault(
                (Map) new HashMap(), "topic.getHotSearch", tClass);
        // A null Observable from RequestManager raises an exception here instead of being
        // returned.
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan\u2026ic.getHotSearch\", tClass)");
        return observable;
    }

    /**
     * <p>根据关键字查询相关帖子</p>
     */
    public final <T> Observable<T> search(StringBuffer keyword, int page, int mPageSize, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        // Page values are sent as decimal strings; page 2, page size 20 and keyword dress give
        // page="2", pageSize="20", keyword="dress".
        String page3 = Integer.toString(page, CharsKt.checkRadix(10));
        Intrinsics.checkExpressionValueIsNotNull(page3, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
        String mPageSize2 = Integer.toString(mPageSize, CharsKt.checkRadix(10));
        Intrinsics.checkExpressionValueIsNotNull(mPageSize2, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
        // The StringBuffer is turned into a new String at call time, so later edits to the buffer
        // do not change this request.
        Map pageSize = MapsKt.mapOf((Pair<? extends String, ? extends String>[]) new Pair[]{
                TuplesKt.to("page", page3),
                TuplesKt.to("pageSize", mPageSize2),
                TuplesKt.to("keyword", keyword.toString())
        });
        Observable observable = RequestManager.getInstance().requestDefault(pageSize, "topic.search", tClass);
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan\u2026, \"topic.search\", tClass)");
        return observable;
    }

    /**
     * The marker constructor only delegates here, and TopicsApiHolder uses that constructor.
     */
    private TopicsApi() {
    }

    public TopicsApi(DefaultConstructorMarker marker) {
        this();
    }
}
