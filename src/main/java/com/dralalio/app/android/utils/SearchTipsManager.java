/*
 * Keeps the search tip text for each section in static fields, plus a rotating list of search
 * keywords with a current position. setUpdateTime is the entry point. It saves the server's tips
 * update time and loads the tips that TipsResponseHandler cached. It requests fresh tips on a
 * TipsUpdateThread when that time is newer than the one recorded with the last saved tips, and
 * starts a KeywordsUpdateThread when no keywords are loaded. Keywords arrive from HomeDataHandler
 * through setKeywords, and updateKeywordPosition then moves the position. The current keyword's id
 * is persisted under "main_keywords_id", and startSearch hands the list and position to
 * SearchActivity.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.CYZSSearchKeyword;
import com.dralalio.app.android.controller.SearchController;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SearchTipsManager {

    public static String goodsTip = "";
    public static String suitTip = "";
    public static String userTip = "";
    public static String topicTip = "";
    public static String iconTip = "";
    public static String firstPageTip = "";
    public static String marketTip = "";
    public static String articleTip = "";
    public static String fashionArticleTip = "";
    /**
     * Index into keywords of the keyword offered next; every method that changes it also copies it
     * to AppContext.advSearchKeywordPosition.
     */
    private static int keywordPosition;
    private static ArrayList<CYZSSearchKeyword> keywords = new ArrayList<CYZSSearchKeyword>();

    public static void setUpdateTime(int updateTime) {
        AppSettings.getInstance().putInt("config_search_tips_update_time", updateTime);
        parseTips();
        // The server time is compared with the time of the last saved tips: server 5 against local
        // 3 triggers a request, while equal values do not.
        if (needsUpdate()) {
            new TipsUpdateThread().start();
        }
        // Keywords are fetched only while none are loaded.
        if (keywords.isEmpty()) {
            new KeywordsUpdateThread().start();
        }
    }

    private static boolean needsUpdate() {
        return getUpdateTime() > getLocalUpdateTime();
    }

    private static int getLocalUpdateTime() {
        return AppSettings.getInstance().getInt("config_local_update_search_tips_time");
    }

    public static void setLocalUpdateTime(int localUpdateTime) {
        AppSettings.getInstance().putInt("config_local_update_search_tips_time", localUpdateTime);
    }

    static int getUpdateTime() {
        return AppSettings.getInstance().getInt("config_search_tips_update_time");
    }

    private static void parseTips() {
        String tipCache = AppSettings.getInstance().getString("search_tips");
        JSONObject jTipsCache = JsonUtils.parseObject(tipCache);
        // A missing or unparsable cache leaves the tips at their previous values, which start
        // empty; keys absent from the cache become empty strings.
        if (jTipsCache != null) {
            goodsTip = jTipsCache.optString("goods");
            suitTip = jTipsCache.optString("suit");
            userTip = jTipsCache.optString("user");
            topicTip = jTipsCache.optString("topic");
            iconTip = jTipsCache.optString("icon");
            firstPageTip = jTipsCache.optString("firstpage");
            marketTip = jTipsCache.optString("market");
            articleTip = jTipsCache.optString("article");
            fashionArticleTip = jTipsCache.optString("fashionArticle");
        }
    }

    /**
     * 请求站内搜索的提示词
     */
    static void requestTips() {
        SearchController.getInstance(AppContext.baseContext).getDefaultTips(new TipsResponseHandler());
    }

    /**
     * 请求关键词搜索的数据
     */
    public static void requestKeywords() {
        SuitController.getInstance(AppContext.baseContext).getBanners(new HomeDataHandler());
    }

    public static void setKeywords(List<CYZSSearchKeyword> keywordList, boolean requestAgain) {
        // Null or empty input keeps the current list and position.
        if (keywordList == null || keywordList.isEmpty()) {
            return;
        }
        keywords.clear();
        keywords.addAll(keywordList);
        // Without a new request, the position of the keyword whose id was saved last is restored:
        // ids [k1, k2, k3] with k2 saved give 1, and an unknown id gives 0. The local variable
        // shadows the field, hence the qualified name below.
        if (!requestAgain) {
            String lastKeywordId = AppSettings.getInstance().getString("main_keywords_id");
            int keywordPosition = -1;
            int i = 0;
            for (int size = keywords.size(); i < size; i++) {
                String keywordId = keywords.get(i).keywordId;
                if (!TextUtils.isEmpty(keywordId) && keywordId.equals(lastKeywordId)) {
                    keywordPosition = i;
                    break;
                }
            }
            keywordPosition = keywordPosition == -1 ? 0 : keywordPosition;
            SearchTipsManager.keywordPosition = keywordPosition;
            AppContext.advSearchKeywordPosition = keywordPosition;
            AppSettings.getInstance().putString("main_keywords_id", keywords.get(keywordPosition).keywordId);
        } else {
            // After a new request, the first keyword whose name is not found in the history's
            // joined text is chosen. Matching is by substring, so a history entry that contains a
            // keyword's name counts as that keyword. If every name is found, or the history is
            // empty, position 0 is used.
            String[] history = AppSettings.getInstance().getStringArray("search_tip_history");
            int keywordPosition = 0;
            int i = 0;
            int size = keywords.size();
            if (history.length != 0) {
                String historyText = Arrays.toString(history);
                for (; i < size; i++) {
                    if (!historyText.contains(keywords.get(i).name)) {
                        keywordPosition = i;
                        break;
                    }
                }
                SearchTipsManager.keywordPosition = keywordPosition;
                AppContext.advSearchKeywordPosition = keywordPosition;
                AppSettings.getInstance().putString("main_keywords_id", keywords.get(keywordPosition).keywordId);
            } else {
                SearchTipsManager.keywordPosition = keywordPosition;
                AppContext.advSearchKeywordPosition = keywordPosition;
                CYZSSearchKeyword keyword = keywords.get(0);
                AppSettings.getInstance().putString("main_keywords_id", keyword.keywordId);
            }
        }
    }

    /**
     * Advances to the keyword after the given id and wraps to 0: with ids [k1, k2, k3], k2 gives
     * 2, k3 gives 0, and an empty or unknown id also gives 0.
     */
    public static void updateKeywordPosition(String lastKeywordId) {
        if (!TextUtils.isEmpty(lastKeywordId)) {
            int i = 0;
            int position = -1;
            for (int size = keywords.size(); i < size; i++) {
                String keywordId = keywords.get(i).keywordId;
                if (!TextUtils.isEmpty(keywordId) && keywordId.equals(lastKeywordId)) {
                    position = i;
                    break;
                }
            }
            if (position == -1) {
                keywordPosition = 0;
            } else {
                position++;
                if (position < keywords.size()) {
                    keywordPosition = position;
                } else {
                    keywordPosition = 0;
                }
            }
        } else {
            keywordPosition = 0;
        }
        // Nothing is saved while the list is empty.
        if (keywords.size() > 0) {
            AppSettings.getInstance().putString("main_keywords_id", keywords.get(keywordPosition).keywordId);
        }
        // Returning to the start clears the search-tip history, so the history-based choice in
        // setKeywords starts over.
        if (keywordPosition == 0) {
            AppSettings.getInstance().putStringArray("search_tip_history", new String[]{});
        }
        AppContext.advSearchKeywordPosition = keywordPosition;
    }

    public static void startSearch(Context context, String extraKeyword) {
        // Without keywords, search opens with only the tab and the extra keyword.
        if (!keywords.isEmpty()) {
            SearchActivity.startWithKeywords(context, keywords, keywordPosition, extraKeyword);
        } else {
            SearchActivity.startWithTab(context, extraKeyword);
        }
    }
}
