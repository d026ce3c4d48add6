/*
 * Handles the reply to a recommended-keyword request for one TagLists and the keyword typed when
 * the request was made. On success it collects the non-empty recommended values and posts them to
 * the input layout's handler. On failure or network error it shows the plain suggestions for that
 * keyword directly.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.accounts.NetworkErrorException;
import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class RecommendKeywordCallback extends JsonResponseHandler {
    final SearchGoodsInputLay owner;
    final TagLists request;
    final String keyword;

    RecommendKeywordCallback(SearchGoodsInputLay inputLay, TagLists tagLists, String keyword) {
        owner = inputLay;
        request = tagLists;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        JSONObject jsonInner = jsonObject.optJSONObject("data");
        JSONObject jsonKeyso = jsonInner.optJSONObject("recommendKeywords");
        ArrayList<String> keywords = new ArrayList<String>();
        List<String> keywordKeys = CollectionUtils.toList(jsonKeyso.keys());
        // A recommended value that is already among the request's search tags counts as a
        // conflict.
        List<String> conflicts = request.searchTags;
        LogUtil.debug(" search result in remote callback" + conflicts);
        for (String key : keywordKeys) {
            String value = jsonKeyso.optString(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // One conflict discards every collected keyword and stops the loop. For example, with
            // tags [a] and values b, a, c, the list ends empty.
            boolean conflict = conflicts.contains(value);
            if (conflict) {
                keywords.clear();
                break;
            }
            keywords.add(value);
        }
        Message msg = Message.obtain();
        // An empty list posts SHOW so the usual suggestions appear, and a non-empty list posts
        // FILTER with the keywords in obj.
        msg.what = keywords.size() == 0 ? InputHandler.SHOW : InputHandler.FILTER;
        msg.obj = keywords;
        owner.handler.sendMessage(msg);
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        owner.showSuggestions(keyword);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        owner.showSuggestions(keyword);
    }
}
