/*
 * Builds the article page request. Page number, page size and article id go into a string map,
 * which is sent as the blogger.getArticle call through the RequestManager singleton, and the reply
 * is parsed as tClass.
 */
package com.dralalio.app.android.ui.page.original.article.presenter;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.Map;

public final class ArticleApi {

    public final  <T> Observable<T> fetchArticle(int pageNo, int pageSize, String articleId, Class<T> tClass) {
        HashMap<String, String> requestParams = new HashMap<>();
        // Numbers are sent as decimal strings, so page 2 becomes "2". articleId is stored exactly
        // as given.
        requestParams.put("page", String.valueOf(pageNo));
        requestParams.put("pageSize", String.valueOf(pageSize));
        requestParams.put("articleId", articleId);
        Observable observable = RequestManager.getInstance().requestDefault((Map)requestParams, "blogger.getArticle", tClass);
        return observable;
    }

    private ArticleApi() {
    }

    public ArticleApi(DefaultConstructorMarker marker) {
        this();
    }
}
