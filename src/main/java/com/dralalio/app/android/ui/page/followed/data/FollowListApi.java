/*
 * Builds the follow-list request. page and pageSize are sent as strings with the
 * "blogger.getFollowList" method through RequestManager, and the response is parsed into the given
 * class. UserFollowedLoader reaches this through FollowListManager.Companion.
 */
package com.dralalio.app.android.ui.page.followed.data;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import java.util.HashMap;

public final class FollowListApi {

    public final <T> Observable<T> requestFollowList(int page, int pageSize, Class<T> clazz) {
        // Throws if clazz is null, before any request is built.
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");

        HashMap postParams = new HashMap();
        // With page 2 and pageSize 20, the map holds "2" and "20".
        postParams.put("page", String.valueOf(page));
        postParams.put("pageSize", String.valueOf(pageSize));
        Observable observable = RequestManager.getInstance().requestDefault(postParams, "blogger.getFollowList", clazz);
        // Throws IllegalStateException if RequestManager returned null.
        Intrinsics.checkExpressionValueIsNotNull(observable, "CYZSController.getInstan…er.getFollowList\", clazz)");
        return observable;
    }

    private FollowListApi() {
    }

    public FollowListApi(DefaultConstructorMarker constructorMarker) {
        this();
    }

}
