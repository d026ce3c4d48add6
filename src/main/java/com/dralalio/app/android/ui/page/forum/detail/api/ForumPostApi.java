/*
 * Static request builders for the thread detail screen. Each call fills a new string-to-string
 * parameter map, passes it with a method name to RequestManager's singleton requestDefault, and
 * returns that Observable typed by the given class, so calls share no state.
 */
package com.dralalio.app.android.ui.page.forum.detail.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class ForumPostApi extends RequestManager {

    // “推荐”请求
    public static <T> Observable<T> fetchRecommend(String threadId, Class<T> clazz) {
        Map<String, String> emap = new HashMap<String, String>();
        emap.put("threadId", threadId);
        return RequestManager.getInstance().requestDefault(emap, "forum.getRecommend", clazz);
    }


    //帖子详情
    public static <T> Observable<T> fetchThreadDetail(String threadId, Class<T> clazz) {
        Map<String, String> emap = new HashMap<String, String>();
        emap.put("threadId", threadId);
        return RequestManager.getInstance().requestDefault(emap, "forum.getThreadDetail", clazz);
    }

    //帖子详情页评论
    public static <T> Observable<T> fetchReplyList(String pageReplyId, String pageThreadId, int replyObject, int onlyLordFlag, int timeSequenceFlag, int page, int limit, Class<T> clazz) {
        // The five int arguments become decimal strings through "" + concatenation, for example
        // page 2 becomes "2", alongside the two id strings. The result is seven entries sent under
        // "forum.getReplyList".
        Map<String, String> emap = new HashMap<String, String>();
        emap.put("threadId", pageReplyId);
        emap.put("replyId", pageThreadId);
        emap.put("limit", "" + replyObject);
        emap.put("needContext", "" + onlyLordFlag);
        emap.put("onlyHot", "" + timeSequenceFlag);
        emap.put("page", "" + page);
        emap.put("forward", "" + limit);
        return RequestManager.getInstance().requestDefault(emap, "forum.getReplyList", clazz);

    }
}
