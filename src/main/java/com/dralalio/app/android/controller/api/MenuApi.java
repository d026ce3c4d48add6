/*
 * Static wrappers for menu.* requests. Each passes a parameter map, the method name and the
 * caller's result class to RequestManager.getInstance().requestDefault and returns its Observable.
 */
package com.dralalio.app.android.controller.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class MenuApi extends RequestManager{

    public static <T>Observable<T> getCollectSort(Class<T> cls){
        // getCollectSort, getTabs and getHomePageCfg take no arguments, so each of them sends an
        // empty map.
        HashMap<String,String> map = new HashMap();
        return RequestManager.getInstance().requestDefault(map, "menu.getCollectSort", cls);
    }
    /**
     * 首页标签栏
     */
    public static <T>Observable<T> getTabs(Class<T> cls){
        HashMap<String,String> map = new HashMap();
        return RequestManager.getInstance().requestDefault(map,"menu.getTabs",cls);
    }

    /**
     * 首页tab配置
     * @param classOfT 数据内容
     * @param <T> 数据类型
     */
    public static <T> Observable<T> getHomePageCfg(Class<T> classOfT){
        HashMap<String ,String> map = new HashMap<>();
        return RequestManager.getInstance().requestDefault(map,"menu.getHomePageCfg",classOfT);
    }

    /**
     * 计算我的广告订单项价格
     * @param advId  广告Id
     * @param cls    类
     * @param <T>    类型
     */
    public static <T>Observable<T> getCalculatorMyAdvertiseCount(String advId,Class<T> cls){
        Map<String,String> map = new HashMap<>();
        // advId is the only parameter and is put as given, even when it is null or empty.
        map.put("advId",advId);
        return RequestManager.getInstance().requestDefault(map,"menu.calculatorMyAdvertiseCount",cls);
    }

}
