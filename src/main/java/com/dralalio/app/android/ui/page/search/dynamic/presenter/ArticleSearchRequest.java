/*
 * Sends an article keyword search through RequestManager.requestDefault under the method name
 * "fashion.articleSearch". searchArticles puts page, pageSize and keywords into a parameter map as
 * decimal strings and returns RequestManager's Observable, typed by tClass.
 */
package com.dralalio.app.android.ui.page.search.dynamic.presenter;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.CharsKt;

import java.util.Map;

public final class ArticleSearchRequest {

    private ArticleSearchRequest() {
    }

    /**
     * The marker is never used and only forwards to the private constructor; RequestHolder passes
     * null.
     */
    public ArticleSearchRequest(DefaultConstructorMarker marker) {
        this();
    }

    public final <T> Observable<T> searchArticles(StringBuffer keyword, int page, int pageSize, Class<T> tClass) {
        // checkRadix(10) only validates the radix, so the numbers become plain base-10 strings;
        // for example, page 2 becomes "2".
        Map params = MapsKt.mapOf(TuplesKt.to("page", Integer.toString(page, CharsKt.checkRadix(10))),
                TuplesKt.to("pageSize", Integer.toString(pageSize, CharsKt.checkRadix(10))), TuplesKt.to("keywords", keyword.toString()));
        Observable observer = RequestManager.getInstance().requestDefault(params, "fashion.articleSearch", tClass);
        return observer;
    }
}
