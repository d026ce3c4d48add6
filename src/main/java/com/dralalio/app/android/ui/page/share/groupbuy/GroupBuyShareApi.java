/*
 * Asks the server for the share data of one group buy. fetchShare checks that its three arguments
 * are not null, puts the two ids into a string map and passes that map to the shared
 * RequestManager under the method name "groupbuy.getShare". The result comes back as an Observable
 * of the class the caller gives.
 */
package com.dralalio.app.android.ui.page.share.groupbuy;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public final class GroupBuyShareApi {

    private GroupBuyShareApi() {
    }

    /**
     * Public way in for the holder's static instance. The marker argument is ignored, and only the
     * private constructor runs.
     */
    public GroupBuyShareApi(DefaultConstructorMarker marker) {
        this();
    }

    public final <T> Observable<T> fetchShare(String groupBuyId, String copyId, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(groupBuyId, "groupBuyId");
        Intrinsics.checkParameterIsNotNull(copyId, "copyId");
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        final HashMap<String, String> params = new HashMap<>();
        params.put("groupBuyId", groupBuyId);
        params.put("copyId", copyId);
        // The raw-typed cast lets the String map go to requestDefault. tClass decides what type
        // each emitted result has.
        Observable<T> observable = RequestManager.getInstance().<T>requestDefault((Map) params, "groupbuy.getShare", tClass);
        // Throws at once if requestDefault returned null, so callers never get a null Observable.
        Intrinsics.checkExpressionValueIsNotNull(observable, "getInstance().defaultPos\u2026oupbuy.getShare\", tClass)");
        return observable;
    }


}
