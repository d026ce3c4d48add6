/*
 * Builds column content requests. requestColumnContent puts page, the shared static pageSize (20
 * unless changed) and columnId into a string map, passes it with "content.getColumn" to
 * RequestManager.requestDefault, and returns that Observable. createSecondaryApiService returns
 * the instance held by SectionControllerHolder.
 */
package com.dralalio.app.android.ui.page.section;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class SectionContentController extends RequestManager {

    public static int pageSize = 20;

    private static SectionContentController instance = null;

    public static SectionContentController createSecondaryApiService() {
        return SectionControllerHolder.instance;
    }

    SectionContentController() {
    }

    public <T> Observable<T> requestColumnContent(int page, String columnId, Class<T> clz) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("columnId", columnId);
        return requestDefault(params, "content.getColumn", clz);
    }
}
