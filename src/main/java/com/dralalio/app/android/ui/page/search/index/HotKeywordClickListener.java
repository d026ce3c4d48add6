/*
 * On a debounced tap, searches for the hot keyword in the host SearchActivity and reports the
 * click twice: as an event carrying the keyword and as a keyword statistic. The adapter's context
 * must be a SearchActivity, or the cast fails.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.HashMap;

class HotKeywordClickListener extends DebouncedClickListener {
    final HotKeywordAdapter adapter;
    final String keyword;

    HotKeywordClickListener(HotKeywordAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public void onDebouncedClick(View v) {
        ((SearchActivity) adapter.context).searchWithKeyword(keyword);

        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("keyword", keyword);
        EventStats.trackEventWithType("search", "", "hotkeyword", "click", eventMap);

        StatisticsController.getInstance(adapter.context).statClickKeyword(266, keyword, new HotKeywordCallback(this));
    }
}
