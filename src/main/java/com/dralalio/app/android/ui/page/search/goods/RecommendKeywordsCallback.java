/*
 * Handles the server's recommended keywords for a typed search. On failure or a network error, the
 * layout falls back to filtering by the typed text. On success, the values under
 * data.recommendKeywords go to the layout's handler as message 1003, or as 1002 when none remain.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.accounts.NetworkErrorException;
import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class RecommendKeywordsCallback extends JsonResponseHandler {

    final SearchGoodsInputLay layout;
    private final KeywordTagResult pending;
    private final String keyword;

    RecommendKeywordsCallback(SearchGoodsInputLay lay, KeywordTagResult result, String text) {
        layout = lay;
        pending = result;
        keyword = text;
    }

    @Override
    public void onFailure(Throwable e, String error_msg) {
        layout.filterByText(keyword);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        layout.filterByText(keyword);
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        JSONObject jsonObject = data == null ? null : data.optJSONObject("recommendKeywords");
        // 根据推荐关键词
        ArrayList<String> tempKeyWordList = new ArrayList<String>();

        // A missing data or recommendKeywords object gives an empty key list. The loop then never
        // runs, so jsonObject is only read inside it when it is non-null, and message 1002 is
        // sent.
        List<String> keywordTagList = jsonObject == null ? new ArrayList<String>() : CollectionUtils.toList(jsonObject.keys());


        // 检查远程关键词和输入关键词
        List<String> inputKeywordList = pending.keywords;

        LogUtil.debug(" search result in remote callback" + inputKeywordList);

        for (String key : keywordTagList) {
            String keyword_suggest = jsonObject.optString(key);

            if (TextUtils.isEmpty(keyword_suggest)) {
                continue;
            }

            // One recommendation equal to a typed word drops all of them. Example: typed [red,
            // dress] with recommendations [red skirt, dress] adds "red skirt", then clears the
            // list on "dress" and sends 1002.
            if (!inputKeywordList.contains(keyword_suggest)) {
                // 没有和输入关键词一样的结果才添加
                tempKeyWordList.add(keyword_suggest);
            } else {
                // 其中有一个一样则无结果
                tempKeyWordList.clear();
                break;
            }

        }

        Message msg = Message.obtain();
        // The list is attached even for 1002; the handler ignores it there and filters by the
        // current input text.
        msg.what = tempKeyWordList.size() == 0 ? 1002 : 1003;
        msg.obj = tempKeyWordList;
        layout.handler.sendMessage(msg);
    }
}
