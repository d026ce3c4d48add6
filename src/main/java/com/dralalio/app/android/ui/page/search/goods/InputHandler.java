/*
 * Runs search-box work on the handler's thread. Watchers and callbacks post message codes, and
 * handleMessage reads the current input text and sends each code to the matching method of the
 * input layout.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

class InputHandler extends Handler {
    public static final int REMOTE = 1004;
    static final int SUGGEST = 1001;

    static final int SHOW = 1002;
    static final int FILTER = 1003;
    /**
     * The layout is held weakly, so queued delayed messages do not keep it alive, and messages
     * that arrive after it is collected are dropped.
     */
    private final WeakReference<SearchGoodsInputLay> ref;

    InputHandler(SearchGoodsInputLay searchGoodsInputLay) {
        ref = new WeakReference<SearchGoodsInputLay>(searchGoodsInputLay);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SearchGoodsInputLay owner = ref.get();
        if (owner != null) {
            String keyword = owner.editText.getText().toString();
            switch (msg.what) {
                case SUGGEST:
                    owner.loadSuggestions(keyword);
                    break;
                case REMOTE:
                    // A REMOTE message must carry a TagLists in obj, and the adapter's selected
                    // names are cleared before recommendations load.
                    TagLists lists = (TagLists) msg.obj;
                    owner.suggestAdapter.setSelectedNames(null);
                    LogUtil.debug(" search result in handleMessage callback   " + lists.searchTags);
                    owner.loadRecommendations(lists, keyword);
                    break;
                case SHOW:
                    owner.showSuggestions(keyword);
                    break;
                case FILTER:
                    // A FILTER message carries the keyword list built by RecommendKeywordCallback.
                    owner.filterSuggestions((List<String>) msg.obj);
                    break;
            }
        }
    }
}
