/*
 * Static wrappers for fashion.* requests, each building a string map and passing it with the
 * method name to RequestManager.getInstance().requestDefault.
 */
package com.dralalio.app.android.controller.api;

import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 时尚模块  Api类
 */
public class FashionApi extends RequestManager{

    /**
     * 穿衣手册
     */
    public static Observable<DressManualModel> getDressManual(Class modelClass) {
        // The dress manual request carries no parameters, so it sends an empty map.
        Map<String, String> params = new HashMap<>();
        return RequestManager.getInstance().requestDefault(params, "fashion.dressManual", modelClass);
    }


    /**
     * 新闻
     */
    public static <T> Observable<T> getOfficialAccounts(int page, int pageSize, Class<T> cls) {
        Map<String,String> map = new HashMap<>();
        // page and pageSize go out as decimal strings. getOfficialAccountThreads below builds the
        // identical map and differs only in the method name.
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return RequestManager.getInstance().requestDefault(map, "fashion.getOfficialAccounts", cls);
    }

    /**
     * 新闻贴列表
     */
    public static <T> Observable<T> getOfficialAccountThreads(int page, int pageSize, Class<T> cls){
        Map<String,String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return RequestManager.getInstance().requestDefault(map, "fashion.getOfficialAccountThreads", cls);
    }
}
