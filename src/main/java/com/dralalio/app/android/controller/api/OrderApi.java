/*
 * Fetches an order's comments by sending orderId to order.getComments through
 * RequestManager.getInstance().requestDefault, parsed into the caller's class.
 */
package com.dralalio.app.android.controller.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class OrderApi extends RequestManager{
    /**
     * 获取订单评论
     * @param orderId 订单Id
     * @param classOfT 类
     */
    public static <T> Observable<T> getComments(String orderId,Class<T> classOfT){
        Map<String,String> map = new HashMap<>();
        map.put("orderId",orderId);
        return RequestManager.getInstance().requestDefault(map,"order.getComments",classOfT);
    }
}
