/*
 * Builds the market home request: an optional previewTime entry goes into a parameter map, which
 * is sent as the market.getHome call through RequestManager. The response is parsed into the given
 * class with HomeModule's multi-type JSON parser.
 */
package com.dralalio.app.android.ui.page.main.tab.market.request;

import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.controller.JsonConverter;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import kotlin.jvm.internal.DefaultConstructorMarker;

import rx.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MarketRequest {
    public final <T> Observable<T> fetchHome(int previewTime, Class<T> tClass) {
        Map<String, String> map = new LinkedHashMap<>();
        // The preview time is only sent when one is set.
        if (previewTime != 0) {
            // Formatted in base 10; e.g. 1500 becomes "1500".
            String previewTimeText = Integer.toString(previewTime, kotlin.text.CharsKt.checkRadix(10));
            map.put("previewTime", previewTimeText);
        }
        Observable observable = RequestManager.getInstance().requestWithCallback(map, "market.getHome", tClass, (JsonConverter) HomeModule.multiTypeJsonParser());
        return observable;
    }

    private MarketRequest() {
    }

    public MarketRequest(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
