/*
 * Sends the beauty-suit requests through BaseController.postDefault, with one method per server
 * method name. Each call builds a fresh RequestParams, writes any paging numbers as strings, and
 * hands the server reply to the given JsonResponseHandler. getInstance returns a shared instance
 * created on the first call.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

/**
 * 美搭Controller
 */
public class BeautySuitController extends BaseController {

    private static BeautySuitController instance = null;

    public BeautySuitController(Context context) {
        super(context);
    }

    public static BeautySuitController getInstance(Context context) {
        // The application Context from the first call is kept, and later calls' contexts are ignored.
        if (instance == null)
            instance = new BeautySuitController(context.getApplicationContext());
        return instance;
    }

    /**
     * 获取美搭主页所需内容
     */
    public void requestShow(JsonResponseHandler responseCallback) {
        RequestParams params = new RequestParams();
        // No parameters are needed, but an empty RequestParams is still posted.
        postDefault("beautysuit.show", params, responseCallback);
    }

    /**
     * 获取活动列表
     */
    public void getActivityList(int page, int pageSize, JsonResponseHandler responseCallback) {
        RequestParams params = new RequestParams();
        // page and pageSize are sent as decimal strings, e.g. page 2 and pageSize 20 give "2" and
        // "20"; no range is checked here.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("beautysuit.getActivityList", params, responseCallback);
    }

    /**
     * 获取活动详情
     */
    public void getActivityInfo(String id, int page, int pageSize, JsonResponseHandler responseCallback) {
        RequestParams params = new RequestParams();
        // activityId is sent as given, together with paging for the activity's entries.
        params.put("activityId", id);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("beautysuit.getActivityInfo", params, responseCallback);
    }

    /**
     * 获取客户端真实搭配
     */
    public void getRealSuitList(int page, int pageSize, JsonResponseHandler responseCallback) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("beautysuit.getRealSuitList", params, responseCallback);
    }

    /**
     * 获取客户端真实搭配周榜
     */
    public void getRealSuitWeeklyList(int page, int pageSize, JsonResponseHandler responseCallback) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // Same paging parameters as getRealSuitList, aimed at the weekly ranking method.
        postDefault("beautysuit.getRealSuitWeeklyList", params, responseCallback);
    }

    /**
     * 获取开放活动
     */
    public void getOpenActivities(JsonResponseHandler responseCallback) {
        RequestParams params = new RequestParams();
        // Posts with no parameters.
        postDefault("beautysuit.getOpenActivities", params, responseCallback);
    }

}
