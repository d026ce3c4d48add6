/*
 * Instance-based wrappers for shop.* requests. Each method fills a raw Map with string values and
 * calls requestDefault on the static instance with "shop." joined to the request name. Every
 * method sends its gids argument under the key viewUserId.
 */
package com.dralalio.app.android.controller.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopApi extends RequestManager {

    /**
     * The instance methods below call through instance, so createSecondaryApiService must run
     * before any of them.
     */
    public static ShopApi instance;
    private static String prefix = "shop.";

    /**
     * Returns the existing instance when one is already set, so every caller shares the one
     * ShopApi.
     */
    public static ShopApi createSecondaryApiService() {
        if (instance == null) {
            instance = new ShopApi();
        }
        return instance;
    }



    /**
     * 搜索商品
     */
    public Observable searchGoods(List<String> wards, int sort, String gids, int page, int per, Class cls) {
        Map params = new HashMap<>();
        // Each keyword becomes an indexed key, so ["red","coat"] yields keywords[0]=red and
        // keywords[1]=coat. A null or empty list sends no keyword keys at all.
        if (wards != null) {
            for (int i = 0; i < wards.size(); i++) {
                params.put("keywords[" + i + "]", wards.get(i));
            }
        }
        params.put("sortType", String.valueOf(sort));
        params.put("viewUserId", gids);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(per));
        // The request name is goodsSearch, so the full name is shop.goodsSearch, not the Java
        // method name searchGoods.
        return instance.requestDefault(params, prefix + "goodsSearch", cls);
    }

    /**
     * 获取热门搜索
     */
    public Observable getHotSearch(String gids, Class cls) {
        Map params = new HashMap<>();
        params.put("viewUserId", gids);
        return  instance.requestDefault(params, prefix + "getHotSearch", cls);
    }


    public Observable getSuitListByTag(String gids,String tag, int page,int per,Class cls) {
        Map params = new HashMap<>();
        params.put("viewUserId", gids);
        params.put("tagName",tag);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(per));
        return instance.requestDefault(params, prefix + "getSuitListByTag", cls);
    }

    /**
     * 搭配tab
     */
    public Observable getSuitTabInfo(String gids,int page,int per, Class cls) {
        Map params = new HashMap<>();
        params.put("viewUserId", gids);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(per));
        return instance.requestDefault(params, prefix + "getSuitTabInfo", cls);
    }

    /**
     * 商品tab
     */
    public <T>Observable<T> getShopTabInfo(String gids, Class<T> cls){
        Map params = new HashMap<>();
        params.put("viewUserId", gids);
        return instance.requestDefault(params, prefix + "getShopTabInfo", cls);
    }
}
