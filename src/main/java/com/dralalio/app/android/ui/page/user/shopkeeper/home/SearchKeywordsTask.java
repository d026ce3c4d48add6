package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.os.Message;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.StringUtils;

import java.util.List;

/**
 * Splits the input into unique keywords and matches them against the adapter's tags.
 */
class SearchKeywordsTask implements Runnable {

    final SearchShopGoodsInputLay inputLay;
    final String keyword;

    SearchKeywordsTask(SearchShopGoodsInputLay inputLay, String keyword) {
        this.inputLay = inputLay;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        List<String> inputKeywords = StringUtils.splitToUniqueList(keyword);

        // suggestAdapter must already be set by TagsLoadCallback or this throws.
        List<String> tagList = inputLay.suggestAdapter.matchTags(inputKeywords);

        KeywordLists keywordLists = new KeywordLists(inputKeywords, tagList);

        LogUtil.debug(" search result in getPropertiesByTags callback " + "inputKeywords " + inputKeywords);
        LogUtil.debug(" search result in getPropertiesByTags callback " + "tagList" + tagList);
        // Matched tags post LOAD_SUGGESTIONS with the lists, so the recommended keywords are fetched.
        // Otherwise NO_SUGGESTION, and the handler then uses the field's current text, not keyword.
        Message msg = Message.obtain();
        msg.what = tagList.size() == 0 ? SearchHandler.NO_SUGGESTION : SearchHandler.LOAD_SUGGESTIONS;
        msg.obj = keywordLists;
        inputLay.handler.sendMessage(msg);
    }
}
