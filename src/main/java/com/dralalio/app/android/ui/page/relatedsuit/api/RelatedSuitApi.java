/*
 * Requests the suits related to one goods item through the shared RequestManager, sending goodsId
 * with the goods.getRelatedSuit method and parsing the reply into the given class.
 */
package com.dralalio.app.android.ui.page.relatedsuit.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class RelatedSuitApi extends RequestManager{
    public static <T> Observable<T> fetchRelatedSuit(String goodsId,Class<T> cls){
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",goodsId);
        return getInstance().requestDefault(map,"goods.getRelatedSuit",cls);
    }
}
