/*
 * Fetches the tag list and the suit tag list from the server, each by posting empty RequestParams
 * through the inherited postDefault.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class TagController extends BaseController {
    public TagController(Context context) {
        super(context);
    }

    /**
     * 获取标签数据
     */
    public void getTagList(JsonResponseHandler getTagListResposeHandler) {
        RequestParams params = new RequestParams();
        postDefault("tag.getList", params, getTagListResposeHandler);
    }

    /**
     * 获取搭配标签
     */
    public void getSuitTagList(JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        postDefault("tag.getSuitList", params, jsonResponseHandler);
    }
}
