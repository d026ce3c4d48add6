/*
 * Sends the tag picture-group request through one shared RequestManager instance, created on the
 * first call to createSecondaryApiService.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class PictureGroupsTagApi extends RequestManager {

    private static PictureGroupsTagApi instance;

    public static PictureGroupsTagApi createSecondaryApiService() {
        if (instance == null) {
            instance = new PictureGroupsTagApi();
        }
        return instance;
    }

    public <T> Observable<T> fetchPictureGroups(String tag, int page, int size, Class<T> clazz) {
        Map<String, String> params = new HashMap<>();
        params.put("tag", tag);
        // Page numbers are sent as strings; for example, page 2 with size 20 sends "page"="2" and
        // "pageSize"="20".
        params.put("page", "" + page);
        params.put("pageSize", "" + size);
        return instance.requestDefault(params, "content.getPictureGroupsByTag", clazz);
    }
}
