/*
 * Sends tstage requests: sharing one tstage to a set of platforms, and fetching the hot list and
 * the brand list, both of which pass null parameters.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class TstageController extends BaseController {

    public TstageController(Context context) {
        super(context);
    }

    public final void shareTstage(String tstageId, String content, ArrayList<Integer> platformIds,
                                  JsonResponseHandler callback) {
        // With no platforms nothing is posted, and the callback is never invoked.
        if (platformIds == null || platformIds.isEmpty()) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("tstageId", tstageId);
        // Content is sent only when non-empty.
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);

        }

        int len = platformIds.size();
        for (int i = 0; i < len; i++) {
            // Ids go out as indexed keys; for example, [3, 7] becomes platformIds[0]=3 and
            // platformIds[1]=7.
            params.put("platformIds[" + i + "]", String.valueOf(platformIds.get(i)) + "");
        }
        postDefault("tstage.share", params, callback);
    }

    public final void fetchHotTstages(JsonResponseHandler callback) {
        postDefault("tstage.getHot", null, callback);
    }

    public final void fetchBrandList(JsonResponseHandler callback) {
        postDefault("tstage.getBrandList", null, callback);
    }

}
