/*
 * Builds form parameters for chat requests and sends each one through postDefault under a "chat."
 * method name, leaving the response to the supplied JsonResponseHandler. getInstance creates one
 * shared instance lazily, and every request method builds its own RequestParams, so calls share no
 * per-request state.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.bean.CYZSUploadImage;

import java.util.Iterator;
import java.util.Map;

public class ChatController extends BaseController {

    /**
     * Holds the single shared controller; it is set on the first getInstance call and is never
     * replaced.
     */
    private static ChatController instance = null;
    private ChatController(Context context) {
        super(context);
    }

    /**
     * Only the context from the first call reaches the constructor; later calls return the same
     * instance and ignore their argument.
     */
    public static ChatController getInstance(Context context) {
        if (instance == null) {
            instance = new ChatController(context);
        }
        return instance;
    }




    /**
     * 聊天回话已读
     * @param handler 结果处理
     */
    public void setChatRead(JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        // No parameters are added, so the method name alone identifies the request.
        postDefault("chat.setRead", params, handler);
    }

    /**
     * 获取客服对话
     * @param getUserId 获取客服对话uid
     * @param fromChatId 聊天记录起始id
     * @param pageSize 一页条数
     * @param handler 结果处理
     */
    public void getChatList(String getUserId,String fromChatId, int pageSize, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("viewUserId",getUserId);
        params.put("fromChatId",fromChatId);
        // The page size goes out as decimal text, e.g. 20 becomes "20".
        params.put("pageSize",String.valueOf(pageSize));
        postDefault("chat.getList", params, handler);
    }


    /**
     * 获取聊天用户列表
     * @param page 页码
     * @param pageSize 一页条数
     * @param handler 结果处理
     */
    public void getUserList(int page, int pageSize, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize",String.valueOf(pageSize));
        postDefault("chat.getUserList", params, handler);
    }

    /**
     * 快捷回复列表
     * @param handler 结果处理
     */
    public void getQuickReplyList(JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        postDefault("chat.getQuickReplyList", params, handler);
    }

    /**
     * 发送聊天内容
     * @param viewUserId 查看用户id
     * @param message 内容
     * @param image 图片
     * @param dataType 数据类型
     * @param subData 子数据
     * @param lastNotReplyTime 最近一次的回复时间
     * @param handler 结果处理
     */
    public void sendChat(String viewUserId, String message,CYZSUploadImage image, int dataType, Map<String,String> subData,int lastNotReplyTime,
                         JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("viewUserId",viewUserId);
        // A null or empty message is left out entirely rather than sent as an empty field.
        if(!TextUtils.isEmpty(message)) {
            params.put("message",message);
        }
        if(image != null){
            // An image that already has a remote address is sent as imageLink plus its width and
            // height; an image without one adds only an empty "image" field, and a null image adds
            // neither.
            if(!TextUtils.isEmpty(image.remoteImage)) {
                params.put("imageLink", image.remoteImage);
                params.put("width",image.width);
                params.put("height",image.height);
            }else{
                params.put("image","");
            }
        }
        // dataType and lastNotReplyTime are always sent, even when zero.
        params.put("dataType",dataType);

        // Each subData entry becomes its own bracketed key, so {"a":"1"} is sent as subData[a]=1;
        // values are cast to String, and a null or empty map adds nothing.
        if(subData!= null && !subData.isEmpty()) {
            Iterator entries = subData.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                params.put("subData["+entry.getKey()+"]", (String)entry.getValue());
            }
        }

        params.put("lastNotReplyTime",lastNotReplyTime);
        postDefault("chat.doSend", params, handler);
    }

    /**
     * 设置工单的状态
     * @param viewUserId 查看用户id
     * @param status     状态
     * @param handler 结果处理
     */
    public void setTaskStatus(String viewUserId, int status,
                         JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("viewUserId",viewUserId);
        // The status is passed through unchanged; no range of values is checked here.
        params.put("status",status);
        postDefault("chat.doSetTaskStatus", params, handler);
    }

}
