package com.dralalio.app.android.ui.page.user.collect.article.api;

import android.text.TextUtils;

import com.dralalio.app.android.controller.RequestManager;

import util.collections.q;
import d.c.b.h_2;
import d.f_2;
import d.h.a_2;

import j.m;

import java.util.Map;

public final class CollectArticleApi {


    private CollectArticleApi() {
    }

    public CollectArticleApi(h_2 marker) {
        this();
    }

    public final <T> m<T> fetchList(String uid, int page, int pageSize, Class<T> tClass) {
        // Page and page size are sent as strings, e.g. page 3 and size 20 become "3" and "20".
        Map map = q.a(f_2.a("page", Integer.toString(page, a_2.a(10))), f_2.a("pageSize", Integer.toString(pageSize, a_2.a(10))));
        // Without a user id the request omits "userId".
        if (!TextUtils.isEmpty((CharSequence)uid)) {
            map.put("userId", uid);
        }
        m observable = RequestManager.getInstance().requestDefault(map, "fashion.getCollectArticleList", tClass);
        return observable;
    }


}
