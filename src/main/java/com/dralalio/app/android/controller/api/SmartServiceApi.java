/*
 * Static wrappers for smart-service requests: the function list, message paging, sending a
 * message, suit and goods lists, and image detection. Each builds a string map and calls
 * RequestManager.getInstance(). detectImage uses requestSmarty, while the rest use requestDefault.
 * send is the one method that picks which fields to include, so each part of a message travels
 * only when present.
 */
package com.dralalio.app.android.controller.api;

import android.text.TextUtils;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class SmartServiceApi extends RequestManager {

    /**
     * 智能客服-功能列表
     */
    public static <T> Observable<T> getFunctions(Class<T> cls) {
        Map<String, String> params = new HashMap<>();
        return RequestManager.getInstance().requestDefault(params, "smartservice.getFunctions", cls);
    }

    /**
     * 智能客服-消息列表
     *
     * @param messageId 消息ID,如果为-1则从最新消息开始读取
     * @param pageSize  每页大小
     */
    public static <T> Observable<T> getMessageList(int messageId, int pageSize, Class<T> cls) {
        Map<String, String> params = new HashMap<>();
        // Per the doc above, -1 reads from the newest message. Otherwise both values go as decimal
        // strings, so 120 and 20 give messageId=120 and pageSize=20.
        params.put("messageId", messageId + "");
        params.put("pageSize", pageSize + "");
        return RequestManager.getInstance().requestDefault(params, "smartservice.messageList", cls);
    }

    /**
     * 智能客服-读取更多消息
     */
    public static <T> Observable<T> readMoreMessage(Class<T> cls) {
        HashMap<String, String> map = new HashMap<>();
        return RequestManager.getInstance().requestDefault(map, "smartservice.readMoreMessage",cls);
    }

    /**
     * 智能客服-发送消息
     *
     * @param content     消息内容
     * @param hideMessage 隐藏消息
     * @param image       图片网址
     * @param width       图片宽
     * @param height      图片高
     * @param ext         扩展字段
     */
    public static <T> Observable<T> send(String content,
                                          int hideMessage,
                                          String image,
                                          int width,
                                          int height,
                                          String ext,
                                          float lat,
                                          float lng,
                                          Class<T> cls) {
        Map<String, String> params = new HashMap<>();
        // hideMessage is only sent alongside non-empty content, so a call with empty content drops
        // both, even when hideMessage is 1.
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
            params.put("hideMessage", hideMessage + "");
        }
        // width and height are tied to the image in the same way: without an image string, neither
        // of them is sent.
        if (!TextUtils.isEmpty(image)) {
            params.put("image", image);
            params.put("width", String.valueOf(width));
            params.put("height", String.valueOf(height));
        }
        if (!TextUtils.isEmpty(ext)) {
            params.put("ext", ext);
        }
        // Coordinates are left out only when both are exactly 0. lat 0 with lng 120.5 still sends
        // both, as Float strings "0.0" and "120.5".
        if (lat != 0 || lng != 0) {
            params.put("lat", String.valueOf(lat));
            params.put("lng", String.valueOf(lng));
        }
        return RequestManager.getInstance().requestDefault(params, "smartservice.send", cls);
    }


    /**
     * 第一区域数据
     */
    public static <T> Observable<T> getSuitList(String userContextId, int page, int pageSize, Class<T> cls) {
        Map<String, String> map = new HashMap<>();
        // getSuitList and getGoodsList build the same three keys and differ only in request name.
        // userContextId is put even when null.
        map.put("userContextId", userContextId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return RequestManager.getInstance().requestDefault(map, "smartservice.getSuitList", cls);
    }

    /**
     * 底部商品列表
     */
    public static <T> Observable<T> getGoodsList(String userContextId, int page, int pageSize, Class<T> cls) {
        Map<String, String> map = new HashMap<>();
        map.put("userContextId", userContextId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return RequestManager.getInstance().requestDefault(map, "smartservice.getGoodsList", cls);
    }

    /**
     * 智能客服-图片识别
     */
    public static <T> Observable<T> detectImage(int width, int height, String imageLink, String image, Class<T> cls) {
        Map<String, String> map = new HashMap<>();
        // All four fields are put unconditionally, so a null imageLink or image is stored as a
        // null map value.
        map.put("width", String.valueOf(width));
        map.put("height", String.valueOf(height));
        map.put("imageLink", imageLink);
        map.put("image", image);
        return RequestManager.getInstance().requestSmarty(map, "smartservice.detectImage", cls);
    }
}
