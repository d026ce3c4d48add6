/*
 * Applies the default-tips response. The "data" object fills each tip field of SearchTipsManager
 * and is cached under "search_tips" for parseTips. The local update time is then set to the
 * server's, so needsUpdate turns false.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

final class TipsResponseHandler extends JsonResponseHandler {
    public TipsResponseHandler() {
    }

    @Override
    public void onSuccess(JSONObject object) {
        // A null response or one without "data" keeps the old tips and update time, so the next
        // setUpdateTime requests the tips again.
        if (object == null)
            return;
        JSONObject jTips = object.optJSONObject("data");
        if (jTips == null)
            return;
        SearchTipsManager.goodsTip = jTips.optString("goods");
        SearchTipsManager.suitTip = jTips.optString("suit");
        SearchTipsManager.userTip = jTips.optString("user");
        SearchTipsManager.topicTip = jTips.optString("topic");
        SearchTipsManager.iconTip = jTips.optString("icon");
        SearchTipsManager.firstPageTip = jTips.optString("firstpage");
        SearchTipsManager.marketTip = jTips.optString("market");
        SearchTipsManager.articleTip = jTips.optString("article");
        SearchTipsManager.fashionArticleTip = jTips.optString("fashionArticle");
        AppSettings.getInstance().putString("search_tips", jTips.toString());
        SearchTipsManager.setLocalUpdateTime(SearchTipsManager.getUpdateTime());
    }

    @Override
    public void onFailure(Throwable error, String errorMsg) {
    }
}
