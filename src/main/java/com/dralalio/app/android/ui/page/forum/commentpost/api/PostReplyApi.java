/*
 * Builds the parameter map for one page of forum replies and passes it to the inherited
 * requestDefault, together with the "forum.getReplyList" method name and the result type.
 * Instances come only from the shared one in PostReplyApiHolder.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 帖子回复列表api
 */
public class PostReplyApi extends RequestManager {
    PostReplyApi() {
    }

    public static PostReplyApi createSecondaryApiService() {
        return PostReplyApiHolder.instance;
    }

    /**
     * This field is static and mutable, so changing it alters the limit sent by every later
     * loadReplyList call.
     */
    public static int pageSize = 20;

    public <T> Observable<T> loadReplyList(String postId, String lastReplyId, int page, Class<T> model, int forward, int needContext) {
        Map<String, String> params = new HashMap<>();
        params.put("threadId", postId);
        params.put("replyId", lastReplyId);
        params.put("page", page + "");
        params.put("forward", forward + "");
        params.put("limit", pageSize + "");
        params.put("needContext", needContext + "");
        params.put("onlyHot", 0 + "");
        return requestDefault(params, "forum.getReplyList", model);
    }

}
