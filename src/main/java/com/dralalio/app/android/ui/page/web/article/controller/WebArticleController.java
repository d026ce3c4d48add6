/*
 * Builds the article page's server requests: link info, collecting and uncollecting, posting a
 * comment, and paging comments, each sent through the base controller's default post. Info,
 * comment and paging requests pass their replies to the caller's handler. Collect and uncollect
 * use their own callbacks, which on success publish a follow event on the default EventBus.
 */
package com.dralalio.app.android.ui.page.web.article.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.controller.BaseController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章详情请求类
 */
public class WebArticleController extends BaseController {
    public WebArticleController(Context context) {
        super(context);
    }

    /**
     * 获取文章详情页信息
     *
     * @param linkId
     */
    public void getLinkInfo(String linkId, JsonResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("linkId", linkId);
        // The caller's handler receives the raw reply; nothing is parsed here.
        postDefault("contentlink.getInfo", params, responseHandler);
    }

    /**
     * 收藏文章
     *
     * @param linkId
     */
    public void collectLink(String linkId) {
        RequestParams params = new RequestParams();
        params.put("linkId", linkId);
        // Type 0 marks a collect; cancelCollectLink sends type 1 to the same method.
        params.put("type", 0);
        postDefault("contentlink.collect", params, new FollowCallback(this, linkId));
    }

    /**
     * Package-level so the collect callbacks can publish their result; the id and flag travel in a
     * bundle under key_id and key_follow.
     */
    static void postFollowEvent(EventType type, String id, boolean isFollow) {
        Bundle b = new Bundle();
        b.putString("key_id", id);
        b.putBoolean("key_follow", isFollow);
        AppEvent event = new AppEvent(type, b);
        EventBus.getDefault().post(event);
    }

    /**
     * 取消收藏文章
     *
     * @param linkId
     */
    public void cancelCollectLink(String linkId) {
        RequestParams params = new RequestParams();
        params.put("linkId", linkId);
        params.put("type", 1);
        postDefault("contentlink.collect", params, new UnfollowCallback(this, linkId));
    }

    /**
     * 发送评论
     *
     * @param linkId
     * @param comment
     * @param replyId
     * @param responseHandler
     */
    public void postComment(String linkId, String comment, String replyId, JsonResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("linkId", linkId);
        params.put("comment", comment);
        // The reply target is only sent when non-empty, so a null or empty replyId sends just the
        // link and the text.
        if (!TextUtils.isEmpty(replyId)) {
            params.put("replyToUserId", replyId);
        }
        postDefault("contentlink.comment", params, responseHandler);
    }

    /**
     * 获取评论列表
     *
     * @param linkId
     * @param page
     * @param pageSize
     * @param moreHandler
     */
    public void getComments(String linkId, int page, int pageSize, JsonResponseHandler moreHandler) {
        RequestParams params = new RequestParams();
        params.put("linkId", linkId);
        // Page number and size are sent as strings.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("contentlink.getComments", params, moreHandler);
    }
}
