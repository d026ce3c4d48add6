/*
 * Broadcast requests cover paged lists, details, comments, comment lists and categories, all sent
 * with a session through postDefault. Optional filters and reply ids are added only when they are
 * non-empty strings.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;

public class BroadcastController extends BaseController {
    private static BroadcastController instance = null;

    public BroadcastController(Context context) {
        super(context);
    }

    /**
     * A lazy singleton. The first call's context is kept for every later caller.
     */
    public static BroadcastController getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastController(context);
        }
        return instance;
    }

    /**
     * viewUserId and categoryId are each omitted when empty, so passing both as null lists every
     * broadcast, filtered only by paging.
     */
    public void getBroadcastList(String categoryId, String userId, int page, int pageSize, JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        if (!TextUtils.isEmpty(userId)) {
            param.put("viewUserId", userId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            param.put("categoryId", categoryId);
        }
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));

        postDefault("broadcast.getList", param, jsonHandler);
    }

    public void getBroadcastInfo(String broadcastId, JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        param.put("broadcastId", broadcastId);

        postDefault("broadcast.getInfo", param, jsonHandler);
    }

    /**
     * With an empty broadcastId nothing is sent and the handler is never called. A non-empty
     * commentId turns the comment into a reply.
     */
    public void postComment(String broadcastId, String content, String commentId, JsonResponseHandler jsonHandler) {
        if (!TextUtils.isEmpty(broadcastId)) {
            RequestParams param = new RequestParams();
            param.put("broadcastId", broadcastId);
            param.put("comment", content);
            if (!TextUtils.isEmpty(commentId)) {
                param.put("replyCommentId", commentId);
            }

            postDefault("broadcast.comment", param, jsonHandler);
        }
    }

    /**
     * @param broadcastId 广播id
     * @param page        第几页
     * @param pageSize    显示几条评论
     */
    public void getCommentList(String broadcastId, int page, int pageSize, JsonResponseHandler jsonHandler) {
        // Paging values are sent as strings. For example, page 1 and pageSize 10 send page=1 and
        // pageSize=10.
        RequestParams param = new RequestParams();
        param.put("broadcastId", broadcastId);
        param.put("page", String.valueOf(page));
        param.put("pageSize",String.valueOf(pageSize));

        postDefault("broadcast.getCommentList", param, jsonHandler);
    }

    /**
     * 获取广播分类列表
     */
    public void getCategoryList(JsonResponseHandler jsonHandler) {
        // Sends no params of its own, only the session params that postDefault adds.
        postDefault("broadcast.getCategoryList", new RequestParams(), jsonHandler);
    }
}
