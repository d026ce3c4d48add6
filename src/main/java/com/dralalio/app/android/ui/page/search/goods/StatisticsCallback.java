/*
 * Handles the response to the keyword-recommendation click statistic. A success only writes a
 * debug log and a failure is ignored, so the result never reaches the screen. The parent reference
 * is stored but not read here.
 */
package com.dralalio.app.android.ui.page.search.goods;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class StatisticsCallback extends JsonResponseHandler {
    final KeywordRecommendClickListener parent;

    StatisticsCallback(KeywordRecommendClickListener p) {
        this.parent = p;
    }

    @Override
    public void onSuccess(JSONObject json) {
        LogUtil.debug("---> 统计点击搜索单品推荐属性的次数");
    }

    @Override
    public void onFailure(Throwable error, String message) {

    }
}
