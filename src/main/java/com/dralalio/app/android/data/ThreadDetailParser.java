/*
 * First step of the detail chain. It parses the thread detail reply into the source's threadInfo
 * and adapterModel. hasError, the adapter conversion and pathInfo are updated on every call. Parse
 * failures are logged and the model is returned anyway, so ThreadDetailCallback still moves on to
 * the recommendation request.
 */
package com.dralalio.app.android.data;

import com.google.gson.JsonElement;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostDetailAdapterModel;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;

import org.json.JSONObject;

class ThreadDetailParser implements rx.functions.Func1<JsonElement, ForumPostDetailAdapterModel> {
    final ForumPostDetailDataSource owner;

    ThreadDetailParser(final ForumPostDetailDataSource owner) {
        this.owner = owner;
    }

    @Override
    public ForumPostDetailAdapterModel call(JsonElement jsonElement) {
        try {
            JSONObject json = new JSONObject(jsonElement.toString());
            // needThreadInfo is not cleared here, so it stays true until other code changes it.
            if (owner.needThreadInfo) {
                owner.threadInfo.parseJson(json.optJSONObject("threadInfo"));
                owner.threadInfo.showAllComment = json.optInt("showAllComment");
                owner.threadInfo.tags = ThreadInfo.Tag.parseListFromJSON(json.optJSONObject("tags"));
                owner.threadInfo.source = json.optString("source");
                owner.threadInfo.column = ThreadInfo.Column.parseObjectFromJson(json.optJSONObject("column"));
            }
            // A missing isError key reads as false.
            owner.hasError = json.optBoolean("isError");
            owner.adapterModel.convertThreadInfo(owner.threadInfo);
            owner.pathInfo = owner.adapterModel.getPathInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return owner.adapterModel;
    }
}
