/*
 * Parses a page of replies into the detail source's adapterModel and returns it. A refresh starts
 * a fresh model. A load-more first stores the current list size in replyCount, then converts the
 * page into the existing model.
 */
package com.dralalio.app.android.data;

import com.google.gson.JsonElement;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostDetailAdapterModel;

import java.util.List;

import org.json.JSONObject;

class ReplyListParser implements rx.functions.Func1<JsonElement, ForumPostDetailAdapterModel> {

    final boolean refresh;
    final ForumPostDetailDataSource owner;

    ReplyListParser(final ForumPostDetailDataSource owner, final boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public ForumPostDetailAdapterModel call(JsonElement jsonElement) {
        if (refresh) {
            // Replacing the model first means a refresh drops everything the earlier model held.
            owner.adapterModel = new ForumPostDetailAdapterModel();
        }
        try {
            JSONObject json = new JSONObject(jsonElement.toString());
            if (!refresh) {
                List bind = owner.adapterModel.findList();
                owner.replyCount = bind.size();
            }
            owner.adapterModel.convertReplyList(owner.threadInfo, json, owner.hotOrder, refresh);
        } catch (Exception e) {
            owner.replyCount = 0;
            e.printStackTrace();
        }
        return owner.adapterModel;
    }
}
