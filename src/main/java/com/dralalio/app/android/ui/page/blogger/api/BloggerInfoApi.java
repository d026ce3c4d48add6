/*
 * Requests a blogger's details through the shared RequestManager under blogger.getInfo, parsing
 * the response into tClass. Its single instance lives in BloggerInfoApiHolder.
 */
package com.dralalio.app.android.ui.page.blogger.api;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.collections.MapsKt;

import rx.Observable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class BloggerInfoApi {
    private BloggerInfoApi() {
    }

    public BloggerInfoApi(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Unlike BloggerApi, this method takes bloggerId as a string and sends it unchanged. Both
     * arguments must be non-null, or the checks throw before any request is made.
     */
    public final <T> Observable<T> getInfo(String bloggerId, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(bloggerId, "bloggerId");
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Map<String, String> params = MapsKt.mapOf(new Pair[]{TuplesKt.to("bloggerId", bloggerId)});
        Observable observable = RequestManager.getInstance().requestDefault(params, "blogger.getInfo", tClass);
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan…blogger.getInfo\", tClass)");
        return (Observable<T>) observable;
    }
}
