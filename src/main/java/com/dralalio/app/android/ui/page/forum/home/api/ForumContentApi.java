/*
 * Builds parameter maps for the forum content endpoints and passes each one, with an endpoint
 * name, to the inherited requestDefault, which returns an Observable of the caller's class. Every
 * method sends its request through the shared lazily created instance instead of through this.
 */
package com.dralalio.app.android.ui.page.forum.home.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class ForumContentApi extends RequestManager {
    private static ForumContentApi instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ForumContentApi createSecondaryApiService() {
        if (instance == null) instance = new ForumContentApi();
        return instance;
    }

    public <T> Observable<T> getContentList(int page, int pageSize, Class<T> tClass) {
        Map<String, String> request  = new HashMap<>();
        // Numbers are sent as strings, because the request map only holds String values.
        request.put("page","" + page);
        request.put("pageSize","" + pageSize);
        return createSecondaryApiService().requestDefault(request,"content.get",tClass);
    }

    public <T> Observable<T> vote(int voteId, int optionId, Class<T> tClass) {
        Map<String, String> request  = new HashMap<>();
        request.put("voteId","" + voteId);
        request.put("optionId","" + optionId);
        return createSecondaryApiService().requestDefault(request,"content.vote",tClass);
    }

    public <T> Observable<T> getRecommendList(Class<T> tClass) {
        Map<String, String> request  = new HashMap<>();
        // The recommend list always asks for page "0" with 20 items, so callers cannot page
        // through it.
        request.put("page","0");
        request.put("pageSize","20");
        return createSecondaryApiService().requestDefault(request,"content.getRecommend",tClass);
    }
}
