/*
 * Handles a tap on a hot keyword. It starts a search for the keyword, then records the tap with
 * both the event tracker and the statistics controller.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.HashMap;

class HotKeyClickListener extends DebouncedClickListener {

    final SearchHotAdapter adapter;
    final int type;
    final String keyword;

    HotKeyClickListener(SearchHotAdapter adapter, int type, String keyword) {
        this.adapter = adapter;
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Type 1 searches at once. Type 2 first switches to tab 2 and posts the search to run
        // afterwards. Any other type only records the tap.
        switch (type) {
            case 1:
                ((SearchActivity) adapter.context).searchWithKeyword(keyword);
                break;
            case 2:
                SearchActivity activity = (SearchActivity) adapter.context;
                activity.selectTab(2);
                // Even a zero delay defers the search to a later pass of the message queue, after
                // the tab switch has been handled.
                v.postDelayed(new HotKeyRetryRunnable(this), 0);
                break;
        }
        HashMap<String, String> values = new HashMap<>();
        values.put("keyword",keyword);
        EventStats.trackEventWithType("search", "", "hotkeyword", "click", values);

        StatisticsController.getInstance(adapter.context).statClickKeyword(266, keyword, new HotKeySearchCallback(this));
    }
}
