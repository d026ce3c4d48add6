package com.dralalio.app.android.ui.page.main.tab.market.request;

import com.dralalio.app.android.controller.CYZSController;
import com.dralalio.app.android.controller.JsonConverter;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import d.c.b.h_2;

import j.m;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MarketRequest {
    /**
     * Calls market.getHome and parses the reply into tClass with HomeModule's multi-type parser. A
     * previewTime of 0 sends an empty parameter map.
     */
    public final <T> m<T> fetchHome(int previewTime, Class<T> tClass) {
        Map<String, String> map = new LinkedHashMap<>();
        // The preview time is only sent when one is set.
        if (previewTime != 0) {
            String previewTimeText = Integer.toString(previewTime, d.h.a_2.a(10));
            map.put("previewTime", previewTimeText);
        }
        m observable = CYZSController.getInstance().requestWithCallback(map, "market.getHome", tClass, (JsonConverter) HomeModule.multiTypeJsonParser());
        return observable;
    }

    private MarketRequest() {
    }

    /**
     * The argument is never read. It exists only to delegate to the private constructor.
     */
    public MarketRequest(h_2 constructorMarker) {
        this();
    }
}
