package com.dralalio.app.android.ui.page.search.dynamic.presenter;

import com.dralalio.app.android.controller.RequestManager;

import j.m;

import d.f_2;
import util.collections.q;
import d.c.b.h_2;
import d.h.a_2;

import java.util.Map;

public final class ArticleSearchRequest {

    private ArticleSearchRequest() {
    }

    /**
     * The marker is ignored; only the no-argument setup runs.
     */
    public ArticleSearchRequest(h_2 marker) {
        this();
    }

    /**
     * Sends page, pageSize and keywords, with the numbers as base-10 strings, as the
     * fashion.articleSearch request.
     */
    public final <T> m<T> searchArticles(StringBuffer keyword, int page, int pageSize, Class<T> tClass) {
        Map params = q.a(f_2.a("page", Integer.toString(page, a_2.a(10))),
                f_2.a("pageSize", Integer.toString(pageSize, a_2.a(10))), f_2.a("keywords", keyword.toString()));
        m observer = RequestManager.getInstance().requestDefault(params, "fashion.articleSearch", tClass);
        return observer;
    }
}
