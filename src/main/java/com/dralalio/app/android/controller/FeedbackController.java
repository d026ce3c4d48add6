/*
 * Builds feedback requests. getFeedbackList pages through entries via postDefault, while
 * sendFeedback assembles a message with optional text, image, sub-data and reserve field and sends
 * it through postShopping. getInstance creates one shared instance lazily, and each call builds
 * its own RequestParams.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.bean.CYZSUploadImage;

import java.util.Iterator;
import java.util.Map;

/**
 * 问题反馈接口
 */
public class FeedbackController extends BaseController {

    private static FeedbackController instance = null;
    private FeedbackController(Context context) {
        super(context);
    }

    /**
     * Only the context from the first call reaches the constructor; later calls return that
     * instance unchanged.
     */
    public static FeedbackController getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackController(context);
        }
        return instance;
    }

    /**
     * 获取反馈列表
     * @param page  页码
     * @param pageSize 一页条数
     * @param isRightOrService  请求参数 isRightOrService
     * @param jsonResponseHandler 结果处理
     */
    public void getFeedbackList(int page, int pageSize,int isRightOrService
            ,JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("isRightOrService", isRightOrService);
        postDefault("feedback.getList", params, jsonResponseHandler);
    }

    /**
     * 发送反馈
     * @param isRightOrService 请求参数 isRightOrService
     * @param message 内容
     * @param image 图片
     * @param dataType 数据类型
     * @param subData 子数据
     * @param lastNotReplyTime 最近一次的回复时间
     * @param reserve 备留内容
     * @param jsonResponseHandler 结果处理
     */
    public  void sendFeedback(int isRightOrService, String message,
                              CYZSUploadImage image, int dataType, Map<String,String> subData,int lastNotReplyTime,String reserve,JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("isRightOrService", isRightOrService);
        if(!TextUtils.isEmpty(message)) {
            params.put("message",message);
        }
        // A remote image sends imageLink, width and height; an image without a remote address
        // sends an empty "image" field; a null image sends nothing.
        if(image != null){
            if(!TextUtils.isEmpty(image.remoteImage)) {
                params.put("imageLink", image.remoteImage);
                params.put("width",image.width);
                params.put("height",image.height);
            }else{
                params.put("image","");
            }
        }
        params.put("dataType",dataType);

        // Each entry becomes subData[key]=value; a null or empty map adds nothing.
        if(subData!= null && !subData.isEmpty()) {
            Iterator entries = subData.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                params.put("subData["+(String)entry.getKey()+"]", (String)entry.getValue());
            }
        }
        // Like message, reserve is omitted when null or empty.
        if(!TextUtils.isEmpty(reserve)) {
            params.put("reserve",reserve);
        }
        params.put("lastNotReplyTime",lastNotReplyTime);
        // This call goes through postShopping, while getFeedbackList uses postDefault.
        postShopping("feedback.send", params, jsonResponseHandler);
    }



}
