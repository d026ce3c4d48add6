/*
 * Requests paged night market info via postDefault, building the endpoint name from the
 * nightmarket. prefix; getInstance shares one lazily created instance.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class NightMarketController extends BaseController {

    /**
     * Prefixed to each endpoint name, giving nightmarket.getInfo here.
     */
    private static String pathPrefix = "nightmarket.";

    private static NightMarketController instance = null;


    public NightMarketController(Context context) {
        super(context);
    }

    public static NightMarketController getInstance(Context context) {
        if (instance == null) {
            instance = new NightMarketController(context);
        }
        return instance;
    }


    public void getNightMarketInfo(String marketId, int groupIndex, int page, int pageSize, boolean isFirst, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("nightMarketId", marketId);
        params.put("groupIndex", String.valueOf(groupIndex));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // isFirst is sent as 1 only when true; otherwise the key is absent rather than 0.
        if (isFirst)
            params.put("isFirst", 1);
        postDefault(pathPrefix + "getInfo", params, jsonResponseHandler);

    }
}
