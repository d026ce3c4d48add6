/*
 * Fetches a brand group through postDefault. brandGrouponId is sent only when groupId is
 * non-empty; otherwise the request goes out without an id.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;

public class BrandGroupController extends BaseController {

    public BrandGroupController(Context context) {
        super(context);
    }

    public void getBrandGroup(String groupId, JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        if (!TextUtils.isEmpty(groupId)) {
            param.put("brandGrouponId", groupId);
        }

        postDefault("brandgroupon.get", param, jsonHandler);
    }

}
