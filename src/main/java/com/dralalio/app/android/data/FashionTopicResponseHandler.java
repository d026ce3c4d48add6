/*
 * Turns a weekly-magazine response into state on FashionTopicLoader and a DataMessage for the
 * callback. It updates searchLink and hasMoreValue, rebuilds topics from "newest" and "topicList",
 * and derives hasMore from the topic count. It then groups media items two per row. When the
 * loader has an activity, the result reaches the callback on that activity's UI thread through
 * FashionTopicUiTask; otherwise it is reported on the calling thread. Failures and network errors
 * become error messages.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopic;

import java.util.ArrayList;

import org.json.JSONObject;

class FashionTopicResponseHandler extends JsonResponseHandler {

    final FashionTopicLoader owner;
    final boolean refresh;
    final ResultCallback callback;

    FashionTopicResponseHandler(FashionTopicLoader owner, boolean refresh, ResultCallback callback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

        // A null response or a missing data object returns without calling the callback.
        if (jsonObject == null) return;
        JSONObject dataObject = jsonObject.optJSONObject("data");
        if (dataObject == null) return;

        if (dataObject.has("searchLink")) {
            owner.searchLink = dataObject.optString("searchLink");
        }

        if (dataObject.has("hasMore")) {
            owner.hasMoreValue = dataObject.optInt("hasMore");
        }

        // A "newest" entry stores the whole raw response in AppSettings under "home_fashion" and
        // resets topics to that single topic, tagged with sortIndex 5.
        if (dataObject.has("newest")) {
            AppSettings.getInstance().putString("home_fashion", jsonObject.toString());
            FashionTopic topic = FashionTopic.fromJson(dataObject.optJSONObject("newest"));
            topic.sortIndex = 5;
            owner.topics.clear();
            owner.topics.add(topic);
        }

        if (dataObject.has("topicList")) {
            // The list is kept only when it holds exactly the newest topic; anything else is
            // cleared. Example: topics [newest (5)] plus a topicList of 3 gives 4 topics, while
            // topics [a, b] is cleared before topicList is added.
            if (owner.topics.size() != 1 || owner.topics.get(0).sortIndex != 5) {
                owner.topics.clear();
            }
            ArrayList<FashionTopic> topics = FashionTopic.listFromJson(dataObject.optJSONObject("topicList"));
            owner.topics.addAll(topics);
        }

        // One topic: hasMore follows hasMoreValue == 1. Several topics: hasMore is false, and when
        // hasMoreValue is 1 the last topic gets sortIndex 6. Zero topics leave hasMore unchanged.
        int size = owner.topics.size();
        if (size == 1) {
            if (owner.hasMoreValue == 1)
                owner.hasMore = true;
            else
                owner.hasMore = false;
        }

        if (size > 1) {
            owner.hasMore = false;
            if (owner.hasMoreValue == 1) {
                owner.topics.get(size - 1).sortIndex = 6;
            }
        }

        JSONObject mediaObject = dataObject.optJSONObject("mediaList");
        if (mediaObject == null) {
            // Without a mediaList, a success with an empty appended list is reported, and
            // timestamp keeps its previous value.
            callback.onResult(DataMessage.ofListNoJson(1, owner.getAppendNum(refresh, new ArrayList(), 1), owner.getTotalNum(), owner.dataList));
            return;
        }

        // Saved so that the next appending load continues after this page.
        owner.timestamp = mediaObject.optString("timestamp");
        String title = mediaObject.optString("title");

        JSONObject mediaListObject = mediaObject.optJSONObject("mediaList");

        ArrayList<FashionMediaModel> mediaList = FashionMediaModel.parseListFromJSON(mediaListObject, null, 0);

        // 每两项媒体组成一行
        ArrayList list = new ArrayList();

        int len = mediaList.size();
        // The number of rows is len / 2 rounded up. Example: 5 media items give 2 + 1 = 3 rows,
        // and the last row holds a single item.
        int listLength = len / 2 + len % 2;
        for (int i = 0; i < listLength; i++) {
            ArrayList array = new ArrayList();
            // Only the first item of each row gets a typeItem. The first row's first item also
            // carries the title: typeItem 1 when the title contains "本周更新", else 2. Later rows get
            // typeItem 0. An empty mediaList produces no rows.
            if (i == 0) {
                if (title.contains("本周更新")) {
                    mediaList.get(i * 2).typeItem = 1;
                } else {
                    mediaList.get(i * 2).typeItem = 2;
                }
                mediaList.get(i * 2).title = title;
            } else {
                mediaList.get(i * 2).typeItem = 0;
            }
            array.add(mediaList.get(i * 2));
            if ((i * 2 + 1) < len)
                array.add(mediaList.get(i * 2 + 1));
            list.add(array);
        }
        if (list != null) {
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new FashionTopicUiTask(this, list));
            } else {
                callback.onResult(DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1), owner.getTotalNum(), owner.dataList));
            }

        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        String msg = e.getMessage();
        // Falls back to a fixed retry message when the exception has no message.
        DataMessage message = DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg);
        callback.onResult(message);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        DataMessage message = DataMessage.ofError("你的网络不太给力哦~");
        callback.onResult(message);
    }
}
