/*
 * Builds request parameters for blogger endpoints and passes them to the shared RequestManager,
 * returning its Observable cast to the caller's type. Each method turns its numeric arguments into
 * decimal strings and names the endpoint with a fixed method string. The tClass argument decides
 * what type the response is parsed into. Callers get their instance from BloggerApiHolder.
 */
package com.dralalio.app.android.ui.page.blogger.api;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.collections.MapsKt;

import rx.Observable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import java.util.Map;

public final class BloggerApi {

    private BloggerApi() {}

    /**
     * Public constructor used by BloggerApiHolder; it ignores the marker, which may be null.
     */
    public BloggerApi(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Sends only bloggerId. String.valueOf gives the same decimal text as the radix-10 form used
     * by the other methods, so 42 becomes "42".
     */
    public final <T> Observable<T> getProfile(int bloggerId, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, String> params = MapsKt.mapOf(new Pair[]{TuplesKt.to("bloggerId", String.valueOf(bloggerId))});
        Observable observable = RequestManager.getInstance().requestDefault(params, "blogger.getProfile", tClass);
        // Throws if requestDefault returned null, so callers never receive a null Observable.
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan\u2026gger.getProfile\", tClass)");
        return (Observable<T>) observable;
    }

    /**
     * Sends five parameters. A null topicName goes out as the text "null", because
     * String.valueOf(Object) writes that for null. page and pageSize are sent exactly as given.
     */
    public final <T> Observable<T> getTab(int bloggerId, int tabType, int page, int pageSize, StringBuffer topicName, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, String> params = MapsKt.mapOf(new Pair[]{TuplesKt.to("bloggerId", Integer.toString(bloggerId, CharsKt.checkRadix(10))), TuplesKt.to("tabType", Integer.toString(tabType, CharsKt.checkRadix(10))), TuplesKt.to("page", Integer.toString(page, CharsKt.checkRadix(10))), TuplesKt.to("pageSize", Integer.toString(pageSize, CharsKt.checkRadix(10))), TuplesKt.to("topicName", String.valueOf(topicName))});
        Observable observable = RequestManager.getInstance().requestDefault(params, "blogger.getTab", tClass);
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan\u2026\"blogger.getTab\", tClass)");
        return (Observable<T>) observable;
    }

    public final <T> Observable<T> like(int bloggerId, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, String> params = MapsKt.mapOf(new Pair[]{TuplesKt.to("bloggerId", Integer.toString(bloggerId, CharsKt.checkRadix(10)))});
        Observable observable = RequestManager.getInstance().requestDefault(params, "blogger.like", tClass);
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan\u2026, \"blogger.like\", tClass)");
        return (Observable<T>) observable;
    }
}
