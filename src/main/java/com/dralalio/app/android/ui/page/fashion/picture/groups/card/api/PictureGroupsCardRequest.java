/*
 * Builds the paged list request for one card: the card id, page and page size go into a string
 * map, and requestDefault sends it under the pictureUnion.getListByCard method name with the
 * result parsed as clazz.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class PictureGroupsCardRequest extends RequestManager {
    public <T> Observable<T> requestListByCard(String cardId, int page, int pageSize, Class<T> clazz) {
        Map<String, String> nameValuePairs = new HashMap<String, String>();
        nameValuePairs.put("cardId", cardId);
        nameValuePairs.put("page", String.valueOf(page));
        nameValuePairs.put("pageSize", String.valueOf(pageSize));
        return requestDefault(nameValuePairs, "pictureUnion.getListByCard", clazz);
    }
}
