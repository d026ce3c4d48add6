/*
 * Builds requests for media content: paged lists, per-tab and per-tag lists, single items and
 * their groups, collecting, and comments. Each method fills RequestParams, converting numbers to
 * strings, and passes them to the inherited postDefault with a media endpoint name. Responses come
 * back only through the JsonResponseHandler. Several methods share an endpoint and differ only in
 * the keys they add. The collect and decollect calls set AppContext.isNeedUpdateUserData before
 * sending. getInstance hands out one lazily created instance.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;

/**
 * 起居室Controller
 *
 */
public class MediaController extends BaseController {
    private static MediaController instance = null;

    public MediaController(Context context) {
        super(context);
    }

    /**
     * The context of the first call is kept; later arguments are ignored.
     */
    public static MediaController getInstance(Context context) {
        if (instance == null) {
            instance = new MediaController(context);
        }
        return instance;
    }

    //获取列表
    public void getMediaList(int page, int pagesize, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pagesize));
        postDefault("media.getList", params, jsonResponseHandler);
    }

    //获取一个频道的列表
    public void getMediaListByTab(int page, int pageSize, String label, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // With an empty or null label no tabId is added, which makes the request identical to
        // getMediaList.
        if (!TextUtils.isEmpty(label)) {
            params.put("tabId", label);
        }
        postDefault("media.getList", params, jsonResponseHandler);
    }

    //获取一组的信息
    public void getMediaGroup(String tag, int currentSize, int pagesize, int mediaId, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        // The tag argument is sent as mediaId, currentSize as page, and the mediaId argument as
        // groupIndex, so callers must pass values in that sense.
        params.put("mediaId", tag);
        params.put("page", String.valueOf(currentSize));
        params.put("pageSize", String.valueOf(pagesize));
        params.put("groupIndex", mediaId + "");
        // Uses the same endpoint as getMedia, with paging and a group index added.
        postDefault("media.getMedia", params, jsonResponseHandler);
    }

    //获取/inspiration/:mediaId页面信息
    public void getMedia(String mediaId, JsonResponseHandler mediaHandler) {
        RequestParams params = new RequestParams();
        params.put("mediaId", mediaId);
        postDefault("media.getMedia", params, mediaHandler);
    }

    //插座收藏
    public void collectMedia(String mediaId, JsonResponseHandler jsonResponseHandler) {
        // Set before the request, so it is raised even when collecting fails.
        AppContext.isNeedUpdateUserData = true;
        RequestParams params = new RequestParams();
        params.put("mediaId", mediaId);
        postDefault("media.collect", params, jsonResponseHandler);
    }

    //插座取消收藏
    public void decollectMedia(String mediaId, JsonResponseHandler jsonResponseHandler) {
        // Raised here too, before the request and whatever its outcome.
        AppContext.isNeedUpdateUserData = true;
        RequestParams params = new RequestParams();
        params.put("mediaId", mediaId);
        postDefault("media.decollect", params, jsonResponseHandler);
    }

    //获取收藏列表
    public void getCollectList(String userId, int page, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        // Without a userId, viewUserId is omitted rather than sent empty.
        if (!TextUtils.isEmpty(userId)) {
            params.put("viewUserId", userId);
        }
        params.put("page", String.valueOf(page));
        // Page size is fixed at 10 for this list, whatever the caller wants.
        params.put("pageSize", "10");
        postDefault("media.getCollectList", params, jsonResponseHandler);
    }

    //插座发评论
    public void commentMedia(String mediaId, String content, String replyUserId, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("mediaId", mediaId);
        params.put("comment", content);
        // replyToUserId is added only for a reply; a plain comment omits the key.
        if (!TextUtils.isEmpty(replyUserId)) {
            params.put("replyToUserId", replyUserId);
        }
        postDefault("media.commentMedia", params, jsonResponseHandler);
    }

    //获取评论列表
    public void getCommentList(String mediaId, int page, int pagesize, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("mediaId", mediaId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pagesize));
        postDefault("media.getCommentList", params, jsonResponseHandler);
    }

    //按标签获取列表
    public void getMediaListByTag(String tag, int currentPage, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("tag", tag);
        params.put("page", String.valueOf(currentPage));
        // Page size is fixed at 10, as in getCollectList.
        params.put("pageSize", "10");
        postDefault("media.getListByTag", params, jsonResponseHandler);
    }

    /**
     * 从服务器获取插座导航
     */
    public void getTabList(JsonResponseHandler getTabListResposeHandler) {
        RequestParams params = new RequestParams();
        // Sends no parameters; the tab list comes back only through the handler.
        postDefault("media.getTabList", params, getTabListResposeHandler);
    }

}
