/*
 * Splits a typed keyword string into unique words, matches them against the adapter's known tags
 * and posts the outcome to the layout's handler. Any match posts message 1004 with a
 * KeywordTagResult; no match posts an empty 1002.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.os.Message;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class KeywordSearchRunnable implements Runnable {

    final SearchGoodsInputLay layout;
    private final String keyword;

    KeywordSearchRunnable(SearchGoodsInputLay searchGoodsInputLay, String keyword) {
        layout = searchGoodsInputLay;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        // 选中每个词匹配
        ArrayList<String> inputKeywords = StringUtils.splitToUniqueList(keyword);

        List<String> tags = layout.adapter.matchTags(inputKeywords);
        KeywordTagResult result = new KeywordTagResult(inputKeywords, tags);

        LogUtil.debug(" search result in getPropertiesByTags callback inputKeywords " + inputKeywords);
        LogUtil.debug(" search result in getPropertiesByTags callback tagList" + tags);
        // tags holds only the input words that equal a tag name, so size 0 means none of the typed
        // words is a known tag.
        if (tags.size() > 0) {
            // 有tag翻译
            Message msg = Message.obtain();
            msg.what = 1004;
            msg.obj = result;
            layout.handler.sendMessage(msg);
        } else {
            // 无结果
            layout.handler.sendEmptyMessage(1002);
        }
    }
}
