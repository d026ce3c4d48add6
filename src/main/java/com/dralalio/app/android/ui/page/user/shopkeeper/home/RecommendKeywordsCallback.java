/*
 * Turns the server's recommended-keyword response into a suggestion list and posts it to the input
 * layout's SearchHandler. When the request fails, it falls back to filtering suggestions locally
 * on the requested keyword.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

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

    final SearchShopGoodsInputLay inputLay;
    /**
     * keywordLists.keywords are the terms already typed, and a recommendation equal to any of them
     * cancels every suggestion.
     */
    final KeywordLists keywordLists;
    final String keyword;

    RecommendKeywordsCallback(SearchShopGoodsInputLay inputLay, KeywordLists keywordLists, String keyword) {
        this.inputLay = inputLay;
        this.keywordLists = keywordLists;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The response may carry data.recommendKeywords as an object; without it nothing is recommended.
        JSONObject data = response.optJSONObject("data");
        JSONObject rk = data == null ? null : data.optJSONObject("recommendKeywords");

        ArrayList<String> suggestions = new ArrayList<String>();

        // Keys are visited in the order the JSONObject iterates them, which sets the order of the
        // suggestions.
        List<String> keys = rk == null ? new ArrayList<String>() : CollectionUtils.toList(rk.keys());

        List<String> existsKeywords = keywordLists.keywords;

        LogUtil.debug(" search result in remote callback" + existsKeywords);

        for (String key : keys) {
            // This local keyword shadows the field of the same name; only the failure handlers use
            // the field.
            String keyword = rk.optString(key);
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }

            // If any recommendation is already typed, the list is cleared and the loop stops. For
            // example, typed [a, b] with recommendations x, b, y adds x, then clears at b, giving
            // an empty list.
            if (existsKeywords.contains(keyword)) {
                suggestions.clear();

                break;
            }

            suggestions.add(keyword);
        }

        Message msg = Message.obtain();

        // An empty list sends NO_SUGGESTION, and the handler then filters on the field's current
        // text. Otherwise SHOW_RECOMMENDATIONS carries the list in obj.
        msg.what = suggestions.size() == 0 ? SearchHandler.NO_SUGGESTION : SearchHandler.SHOW_RECOMMENDATIONS;
        msg.obj = suggestions;
        // The handler holds the layout weakly, so this result is dropped if the layout has been
        // collected before delivery.
        inputLay.handler.sendMessage(msg);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Both failure paths call filterSuggestions directly with the requested keyword, not
        // through the handler.
        inputLay.filterSuggestions(keyword);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        inputLay.filterSuggestions(keyword);
    }
}
