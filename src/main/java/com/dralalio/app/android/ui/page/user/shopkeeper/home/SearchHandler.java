/*
 * Drives the search input's suggestion steps on its looper. A delayed FETCH_SUGGESTION starts a
 * goods search, and callbacks post back NO_SUGGESTION to filter locally, SHOW_RECOMMENDATIONS to
 * show a server list, or LOAD_SUGGESTIONS to load suggestions for matched tags. Codes it does not
 * know are ignored.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

class SearchHandler extends Handler {

    static final int FETCH_SUGGESTION = 1001;  // 获取下拉建议
    static final int NO_SUGGESTION = 1002;   // 无下拉建议
    static final int SHOW_RECOMMENDATIONS = 1003; // 展示推荐关键词
    static final int LOAD_SUGGESTIONS = 1004;  // 加载联想建议

    /**
     * Held weakly so that queued messages do not keep the input layout alive. Messages that arrive
     * after it is collected do nothing.
     */
    private final WeakReference<SearchShopGoodsInputLay> layRef;

    SearchHandler(SearchShopGoodsInputLay inputLay) {

        layRef = new WeakReference<SearchShopGoodsInputLay>(inputLay);
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        SearchShopGoodsInputLay lay = layRef.get();

        if (lay != null) {

            // Each case reads the field's text at delivery time, which may differ from the text
            // that started the request.
            String inputString = lay.searchInput.getText().toString();

            switch (msg.what) {

                case FETCH_SUGGESTION:
                    lay.searchGoods(inputString);
                    break;
                case NO_SUGGESTION:
                    lay.filterSuggestions(inputString);
                    break;
                case SHOW_RECOMMENDATIONS:
                    @SuppressWarnings("unchecked")
                    List<String> recommendations = (List<String>) msg.obj;
                    lay.updateSuggestions(recommendations);
                    break;
                case LOAD_SUGGESTIONS:
                    // LOAD_SUGGESTIONS must carry a KeywordLists in obj; any other type throws
                    // ClassCastException.
                    KeywordLists lists = (KeywordLists) msg.obj;
                    // 清空当前已经选中的建议
                    lay.suggestAdapter.setSelectedKeywords(null);

                    LogUtil.debug(" search result in handleMessage callback " + "  " + lists.keywords);
                    lay.loadSuggestionsFor(lists, inputString);
                    break;
            }
        }
    }
}
