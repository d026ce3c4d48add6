/*
 * Dispatches search messages for the input layout on the handler's thread. 1001 starts a keyword
 * search, 1004 loads categories for matched tags, 1002 filters suggestions by the current text,
 * and 1003 shows recommended keywords.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

class SearchResultHandler extends Handler {

    /**
     * A weak reference lets the layout be collected while delayed messages are still queued;
     * messages that arrive after that are dropped.
     */
    private final WeakReference<SearchGoodsInputLay> layoutRef;

    SearchResultHandler(SearchGoodsInputLay searchGoodsInputLay) {
        layoutRef = new WeakReference<>(searchGoodsInputLay);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SearchGoodsInputLay host = layoutRef.get();
        if (host != null) {

            // The text is read when the message is handled, not when it was sent, so a 1001 posted
            // 500 ms earlier searches what the input holds now.
            String keyword = host.inputText.getText().toString();

            switch (msg.what) {
                case 1001:// 关键词搜索
                    host.searchKeyword(keyword);
                    break;
                case 1004:
                    KeywordTagResult result = (KeywordTagResult) msg.obj;

                    // Clearing the selected keywords returns the next filtering pass to tag mode.
                    host.adapter.setSelectedKeywords(null);

                    LogUtil.debug(" search result in handleMessage callback   " + result.keywords);

                    // 展示远程搜索列表
                    host.loadCategory(result, keyword);
                    break;
                case 1002:
                    // 无结果列表
                    host.filterByText(keyword);
                    break;
                case 1003:
                    // 推荐词条列表
                    host.setAdapterData((List<String>) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
