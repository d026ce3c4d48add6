/*
 * Builds the request for one page of collected articles and hands it to RequestManager as
 * "fashion.getCollectArticleList". The caller gets back an Observable of the given model class.
 */
package com.dralalio.app.android.ui.page.user.collect.article.api;

import android.text.TextUtils;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TuplesKt;
import kotlin.text.CharsKt;

import rx.Observable;

import java.util.Map;

public final class CollectArticleApi {


    private CollectArticleApi() {
    }

    public CollectArticleApi(DefaultConstructorMarker marker) {
        this();
    }

    public final <T> Observable<T> fetchList(String uid, int page, int pageSize, Class<T> tClass) {
        // Both numbers are sent as base-10 strings, e.g. page 3 and pageSize 20 become "3" and
        // "20".
        Map map = MapsKt.mapOf(TuplesKt.to("page", Integer.toString(page, CharsKt.checkRadix(10))), TuplesKt.to("pageSize", Integer.toString(pageSize, CharsKt.checkRadix(10))));
        // With a null or empty uid, the request goes out with only page and pageSize.
        if (!TextUtils.isEmpty((CharSequence)uid)) {
            map.put("userId", uid);
        }
        Observable observable = RequestManager.getInstance().requestDefault(map, "fashion.getCollectArticleList", tClass);
        return observable;
    }


}
