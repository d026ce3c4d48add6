/*
 * Submits a vote through the shared RequestManager under fashion.vote. It flattens the chosen
 * options into indexed form parameters and sends them alongside voteId. Its instance lives in
 * VoteApiHolder.
 */
package com.dralalio.app.android.ui.page.blogger.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class VoteApi {

    private VoteApi() {}

    public VoteApi(DefaultConstructorMarker marker) {
        this();
    }

    public final <T> Observable<T> vote(HashMap<Integer, Integer> selectedOptionsId, int voteId, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(selectedOptionsId, "selectedOptionsId");
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        HashMap params = new HashMap();
        Iterable<Integer> iterablesKeySet = selectedOptionsId.keySet();
        Iterator ii = iterablesKeySet.iterator();
        int i = 0;
        // The map's values, not its keys, become optionIds[0], optionIds[1] and so on, numbered in
        // HashMap key-set order, which is not defined. For example, {7=12, 9=15} yields two
        // entries holding "12" and "15" in either order. An empty map sends only voteId.
        while (ii.hasNext()) {
            Integer optionId = (Integer) ii.next();
            params.put("optionIds[" + i + ']', String.valueOf(selectedOptionsId.get(optionId)));
            i++;
        }
        params.put("voteId", String.valueOf(voteId));
        Observable observable = RequestManager.getInstance().requestDefault((Map) params, "fashion.vote", tClass);
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan…, \"fashion.vote\", tClass)");
        return (Observable<T>) observable;
    }
}
