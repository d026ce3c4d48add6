package com.dralalio.app.android.ui.page.share.groupbuy;

import com.dralalio.app.android.controller.RequestManager;

import d.c.b.h_2;
import d.c.b.j_2;

import j.m;

import java.util.HashMap;
import java.util.Map;

public final class GroupBuyShareApi {

    private GroupBuyShareApi() {
    }

    public GroupBuyShareApi(h_2 marker) {
        this();
    }

    /**
     * Builds the request for "groupbuy.getShare" from the two ids and returns the reply typed as
     * tClass.
     */
    public final <T> m<T> fetchShare(String groupBuyId, String copyId, Class<T> tClass) {
        j_2.b(groupBuyId, "groupBuyId");
        j_2.b(copyId, "copyId");
        j_2.b(tClass, "tClass");
        // A new map is built per call, so calls never share parameter state.
        final HashMap<String, String> params = new HashMap<>();
        params.put("groupBuyId", groupBuyId);
        params.put("copyId", copyId);
        m<T> observable2 = RequestManager.getInstance().<T>requestDefault((Map) params, "groupbuy.getShare", tClass);
        j_2.a(observable2, "getInstance().defaultPos\u2026oupbuy.getShare\", tClass)");
        return observable2;
    }


}
