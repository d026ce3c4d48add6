package com.dralalio.app.android.ui.page.original.tag.data;

import com.dralalio.app.android.controller.RequestManager;

import util.collections.q;
import d.f_2;

import j.m;

import java.util.Map;

public final class TagListRepositoryHelper {
    TagListRepositoryHelper() {
    }

    /**
     * Sends page, pageSize and tag to fashion.getArticleListByTag. The response is parsed as
     * tClass, and the observable is returned without scheduling.
     */
    public final <T> m<T> fetchArticlesByTag(String tag_name, int page, int pageSize, Class<T> tClass) {
        Map map = q.a(new d.d_2[]{f_2.a("page", Integer.toString(page, d.h.a_2.a(10))), f_2.a("pageSize", Integer.toString(pageSize, d.h.a_2.a(10))), f_2.a("tag", tag_name)});
        m observable = RequestManager.getInstance().requestDefault(map, "fashion.getArticleListByTag", tClass);
        return observable;
    }
}
