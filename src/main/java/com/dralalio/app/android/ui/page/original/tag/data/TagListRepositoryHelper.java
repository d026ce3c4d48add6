/*
 * Builds the request parameters for one page of tag articles and passes them to RequestManager's
 * default request, returning its Observable typed by tClass.
 */
package com.dralalio.app.android.ui.page.original.tag.data;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

import rx.Observable;

import java.util.Map;

public final class TagListRepositoryHelper {
    TagListRepositoryHelper() {
    }

    public final <T> Observable<T> fetchArticlesByTag(String tag_name, int page, int pageSize, Class<T> tClass) {
        // Numbers are sent as base-10 strings, so page 2 with pageSize 20 becomes "2" and "20",
        // next to the raw tag.
        Map map = MapsKt.mapOf(new kotlin.Pair[]{TuplesKt.to("page", Integer.toString(page, kotlin.text.CharsKt.checkRadix(10))), TuplesKt.to("pageSize", Integer.toString(pageSize, kotlin.text.CharsKt.checkRadix(10))), TuplesKt.to("tag", tag_name)});
        Observable observable = RequestManager.getInstance().requestDefault(map, "fashion.getArticleListByTag", tClass);
        return observable;
    }
}
