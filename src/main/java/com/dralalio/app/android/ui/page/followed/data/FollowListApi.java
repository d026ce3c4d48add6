package com.dralalio.app.android.ui.page.followed.data;

import com.dralalio.app.android.controller.RequestManager;

import d.c.b.h_2;
import d.c.b.j_2;

import j.m;

import java.util.HashMap;

public final class FollowListApi {

    /**
     * Sends page and pageSize as strings to blogger.getFollowList; no user id is sent. clazz is
     * passed through to requestDefault.
     */
    public final <T> m<T> requestFollowList(int page, int pageSize, Class<T> clazz) {
        j_2.b(clazz, "clazz");

        HashMap postParams = new HashMap();
        postParams.put("page", String.valueOf(page));
        postParams.put("pageSize", String.valueOf(pageSize));
        m observable = RequestManager.getInstance().requestDefault(postParams, "blogger.getFollowList", clazz);
        j_2.a(observable, "CYZSController.getInstan…er.getFollowList\", clazz)");
        return observable;
    }

    private FollowListApi() {
    }

    /**
     * The argument is ignored.
     */
    public FollowListApi(h_2 constructorMarker) {
        this();
    }

}
