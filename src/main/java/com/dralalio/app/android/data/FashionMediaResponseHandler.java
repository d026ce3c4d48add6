/*
 * Turns a topic-media reply into a page of beans for the loader's callback. On success it reads
 * the data object and keeps the topic header while the loader's currentPage is 1. It parses
 * mediaList into beans and posts them to the UI thread through FashionMediaPostRunnable, or
 * reports them inline when no activity is set. On failure it reports the throwable's message, or a
 * fixed fallback text when that message is empty.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopic;

import java.util.ArrayList;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class FashionMediaResponseHandler extends JsonResponseHandler {
    final FashionMediaLoader loader;
    final ResultCallback callback;
    final boolean isRefresh;
    FashionMediaResponseHandler(FashionMediaLoader loader, ResultCallback callback,boolean isRefresh){
        this.loader = loader;
        this.callback = callback;
        this.isRefresh= isRefresh;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // A reply without a data object ends here with no callback.
        if (data != null) {
            if(loader.currentPage==1){
                loader.topicInfo = FashionTopic.fromJson(data);
            }
            ArrayList<FashionMediaModel> beans = new ArrayList<FashionMediaModel>();
            ArrayList<FashionMediaModel> list = FashionMediaModel.parseListFromArray(data.optJSONArray("mediaList"),"",0);
            // Copying into a fresh list means a null parse result still yields an empty page of
            // size 0.
            if (list != null) {
                beans.addAll(list);
            }
            if(loader.activity !=null) {
                loader.activity.runOnUiThread(new FashionMediaPostRunnable(this, beans));
            } else {
                callback.onResult(DataMessage.ofListNoJson(beans.size(), loader.getAppendNum(isRefresh, beans, 1), loader.getTotalNum(), loader.dataList));
            }
        }


    }

    @Override
    public void onFailure(Throwable error, String content) {

        String msg = error.getMessage();

        msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;

        callback.onResult(DataMessage.ofError(msg));

    }
}
