/*
 * Request service for picture groups, shared through a single instance kept by a holder class.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.common.util.StringUtils;

import java.util.HashMap;

public class PictureGroupController extends RequestManager {
    PictureGroupController() {
    }

    public static PictureGroupController createSecondaryApiService() {
        return PictureGroupControllerHolder.instance;
    }

    /**
     * Builds the request parameters and issues content.getPictureGroup, with the response parsed
     * as clazz. mediaId and tagId are left out when blank, and pictureGroupId is always sent.
     */
    public <T> rx.Observable<T> getPictureGroup(String tagId, String mediaId, String pictureGroupId, Class<T> clazz) {
        HashMap<String, String> params = new HashMap<>();
        if (!StringUtils.isBlank(mediaId)) {
            params.put("mediaId", mediaId);
        }
        if (!StringUtils.isBlank(tagId)) {
            params.put("tagId", tagId);
        }
        params.put("pictureGroupId", pictureGroupId);
        return requestDefault(params, "content.getPictureGroup", clazz);
    }
}
