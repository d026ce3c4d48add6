/*
 * Loads search data that does not depend on the keyword once, and turns typed keywords into
 * delayed suggestion requests. The constructor decodes flags, then starts a LoadTask on the shared
 * pool that fills hotWords, categoryTags and suitTags. search posts the keyword to
 * SearchSuggestHandler after 500 ms, and fetchSearchResults answers it.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.bean.SuitTag;

import java.util.ArrayList;
import java.util.List;

public class SearchCombineLoader {

    public SearchCombineLoader(int flags) {
        this.flags = flags;
        // Each bit picks one data set: 8 is hot words, 1 is categories and 2 is suit tags, so
        // flags 9 loads hot words and categories. They are set before loadInitialData because the
        // LoadTask it starts reads them.
        this.loadSuits = (flags & 8) == 8;
        this.loadCategories = (flags & 1) == 1;
        this.loadSuitTags = (flags & 2) == 2;
        loadInitialData();
    }

    SuggestionCallback callback;

    public void loadInitialData() {
        AppContext.threadPoolExecutor.execute(new LoadTask(this));
        handler = new SearchSuggestHandler(this);
    }

    private Handler handler;

    public void search(String keyword) {
        // Keywords are dropped until loadInitialData has created the handler.
        if (handler == null) return;
        this.keyword = keyword;
        // Removing the pending message restarts the 500 ms wait, so only the last keyword typed
        // within that window is posted.
        handler.removeMessages(1);
        Message message = Message.obtain();
        message.what = 1;
        message.obj = keyword;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, 500);
    }

    private String keyword;

    final void fetchSearchResults(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // An empty or null keyword reports an empty list and an empty keyword at once, without
            // starting a task.
            if (callback != null)
                callback.onSuggestionsReady(new ArrayList<>(), "");
            return;
        }
        AppContext.threadPoolExecutor.execute(new SuggestionTask(this, keyword));
    }

    final boolean isKeywordChanged(String keyword) {
        // True when the keyword differs from the one last passed to search; TextUtils.equals
        // treats two nulls as equal.
        return !TextUtils.equals(this.keyword, keyword);
    }

    public void setCallback(SuggestionCallback callback) {
        this.callback = callback;
    }

    List<String> hotWords;

    DPTags.CategoryTagsListData categoryTags;  // 分类

    List<SuitTag> suitTags;

    private int flags;

    boolean loadSuits;

    boolean loadCategories;

    boolean loadSuitTags;

}
