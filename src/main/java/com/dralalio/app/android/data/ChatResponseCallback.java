/*
 * Turns one chat-list reply into a merge on its ChatPageLoader. It reads data.title and data.list,
 * parses the list for the loader's targetId and passes it to addLoadedChats with the refresh flag
 * and chat id captured when the request was sent. Each failure path sends an error DataMessage
 * with fixed text, or with the exception's message when it has one.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

class ChatResponseCallback extends JsonResponseHandler {

    final ChatPageLoader loader;
    /**
     * Becomes newLoad in addLoadedChats; false replaces the loader's list.
     */
    final boolean refresh;
    /**
     * When refresh is true, an empty id means a tail append and any other id a head insert.
     */
    final String lastId;
    final ResultCallback callback;

    ChatResponseCallback(ChatPageLoader loader, boolean refresh, String chatId, ResultCallback result) {
        this.loader = loader;
        this.refresh = refresh;
        this.lastId = chatId;
        this.callback = result;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response, or data without "list", ends without calling the callback. A response
        // without "data" reports a failure on the main thread. title
        // changes only when the server sends a non-empty one.
        if (response != null) {
            JSONObject json = response.optJSONObject("data");
            if (json == null) {
                AppContext.getAppHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A bare Exception has no message, so onFailure falls back to its default
                        // text.
                        onFailure(new Exception(), null);
                    }
                });
                return;
            }

            String title = json.optString("title");
            if (!TextUtils.isEmpty(title)) {
                loader.title = title;
            }
            if (json.has("list")) {
                JSONObject listJson = json.optJSONObject("list");

                ArrayList<CYZSChat> dataList = CYZSChat.parseToList(listJson, loader.targetId);

                if (loader.activity != null) {
                    //在UI线程合并数据并回调结果：列表的适配器读的就是loader.dataList
                    loader.activity.runOnUiThread(new ChatUiRunnable(ChatResponseCallback.this, dataList));
                } else {
                    //将接口返回的数据dataList添加设置显示时间后返回appendCount
                    int appendCount = loader.addLoadedChats(refresh, lastId, dataList, 1);
                    // dataList.size() is read after addLoadedChats has cut the list down to chats
                    // not already shown, so it counts only new chats.
                    callback.onResult(DataMessage.ofListNoJson(dataList.size(), appendCount, loader.getTotalNum(), loader.dataList));
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String eMsg = error.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(eMsg) ? "请求失败了，请重试~" : eMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException e) {
        // Every API error gets the same not-logged-in text, whatever the exception holds.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }

}
