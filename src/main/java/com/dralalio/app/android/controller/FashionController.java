/*
 * Sends fashion, topic and media requests. Each method packs its arguments into RequestParams and
 * passes them, with an endpoint name, to the inherited postDefault, so results arrive only through
 * the given JsonResponseHandler. collectTopic also sets AppContext.isNeedUpdateUserData before
 * sending. getInstance shares one lazily created instance.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;

public class FashionController extends BaseController {

    private static FashionController instance = null;

    public FashionController(Context context) {
        super(context);
    }

    /**
     * Only the first call's context is used; later calls return the same object.
     */
    public static FashionController getInstance(Context context) {
        if (instance == null) {
            instance = new FashionController(context);
        }
        return instance;
    }

    //获取微刊
    public void getWeeklyMagazine(String date, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        // The date argument is sent unchanged under the key timestamp.
        params.put("timestamp", date);
        postDefault("fashion.getWeeklyMagazine", params, jsonResponseHandler);
    }

    //获取专题详情
    public void getTopic(String topicId, int page, int pageSize, JsonResponseHandler jsonResponseHandler) {
        // With a null or empty topicId nothing is sent and the handler is never called back.
        if (!TextUtils.isEmpty(topicId)) {
            RequestParams params = new RequestParams();
            params.put("topicId", topicId);
            // Page and size go in as ints rather than through String.valueOf, as in
            // getOfficialAccountDetail below.
            params.put("page", page);
            params.put("pageSize", pageSize);
            postDefault("fashion.getTopic", params, jsonResponseHandler);
        }
    }

    //获取专题列表
    public void getTopicList(int page, int pageSize, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        postDefault("fashion.getTopicList", params, jsonResponseHandler);
    }

    //后一个前一个
    public void getMediaNextPrev(String mediaId, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("mediaId", mediaId);
        postDefault("media.getNextPrev", params, jsonResponseHandler);
    }

    //收藏/取消收藏活动
    public void collectTopic(int type, String topicId, JsonResponseHandler jsonResponseHandler) {
        // Set before posting, so it is raised even if the request fails.
        AppContext.isNeedUpdateUserData = true;
        RequestParams params = new RequestParams();
        params.put("topicId", topicId);
        // type is passed through as a string without any range check.
        params.put("type", String.valueOf(type));
        postDefault("fashion.collectTopic", params, jsonResponseHandler);
    }

    /**
     * 获取搭友馆详情
     */
    public void getOfficialAccountDetail(int viewUserId, int boardId, int page, int pageSize, JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("viewUserId", viewUserId);
        params.put("boardId", boardId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        postDefault("fashion.getOfficialAccountDetail", params, jsonResponseHandler);
    }


}
