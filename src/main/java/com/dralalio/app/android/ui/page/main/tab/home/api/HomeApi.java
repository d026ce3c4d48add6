package com.dralalio.app.android.ui.page.main.tab.home.api;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.RequestManager;

import util.collections.q;
import d.c.b.h_2;
import d.c.b.j_2;
import d.d_2;
import d.f_2;

import j.m;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HomeApi {
    private HomeApi() {
    }

    public HomeApi(h_2 marker) {
        this();
    }

    /**
     * Requests "main.getHome". A previewTime of 0 means no preview, and the argument is left out
     * entirely.
     */
    public final <T> m<T> getHome(int previewTime, Class<T> tClass) {
        j_2.b(tClass, "tClass");
        // LinkedHashMap keeps the arguments in insertion order.
        Map args = new LinkedHashMap();
        if (previewTime != 0) {
            String num = Integer.toString(previewTime, d.h.a_2.a(10));
            j_2.a(num, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
            args.put("previewTime", num);
        }
        m<T> requestDefault = RequestManager.getInstance().requestDefault(args, "main.getHome", tClass);
        j_2.a(requestDefault, "CYZSController.getInstan\u2026, \"main.getHome\", tClass)");
        return requestDefault;
    }

    /**
     * Requests one page of articles. tabType, page and pageSize are always sent as decimal
     * strings: tabType 2, page 1, pageSize 20 become "2", "1", "20".
     */
    public final <T> m<T> getArticleList(int tabType, int previewTime, int page, int pageSize, Class<T> tClass) {
        j_2.b(tClass, "tClass");
        Map<String, String> args = q.a(new d_2[]{f_2.a("tabType", Integer.toString(tabType, d.h.a_2.a(10))), f_2.a("page", Integer.toString(page, d.h.a_2.a(10))), f_2.a("pageSize", Integer.toString(pageSize, d.h.a_2.a(10)))});
        // previewTime is added after the fixed arguments and only when it is non-zero, just as in
        // getHome.
        if (previewTime != 0) {
            String num = Integer.toString(previewTime, d.h.a_2.a(10));
            j_2.a(num, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
            args.put("previewTime", num);
        }
        m<T> requestDefault = RequestManager.getInstance().requestDefault(args, "main.getArticleList", tClass);
        j_2.a(requestDefault, "CYZSController.getInstan\u2026.getArticleList\", tClass)");
        return requestDefault;
    }

    /**
     * Sends articleId as its only argument and always parses the reply as CYZSModel.
     */
    public final m<CYZSModel> recallBlogger(int articleId) {
        Map args = q.a(new d_2[]{f_2.a("articleId", Integer.toString(articleId, d.h.a_2.a(10)))});
        m<CYZSModel> requestDefault = RequestManager.getInstance().requestDefault(args, "blogger.recall", CYZSModel.class);
        j_2.a(requestDefault, "CYZSController.getInstan\u2026\", CYZSModel::class.java)");
        return requestDefault;
    }
}
