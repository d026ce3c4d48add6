/*
 * On click, clears the article search history by storing an empty array under
 * "last_search_aritcle", then removes and hides every history view.
 */
package com.dralalio.app.android.ui.page.search.aritcle;

import android.view.View;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * The clear icon of the article search history: forgets the stored keywords and hides the history.
 */
class ClearSearchListener extends DebouncedClickListener {
    final SearchAritcleFragment fragment;

    ClearSearchListener(SearchAritcleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        AppSettings.getInstance().putStringArray("last_search_aritcle", new String[0]);
        // Removing the child views as well as hiding them means old keywords are not shown if the
        // flow becomes visible again.
        fragment.historyFlow.removeAllViews();
        fragment.historyContainer.setVisibility(View.GONE);
        fragment.historyFlow.setVisibility(View.GONE);
        fragment.clearHistoryIcon.setVisibility(View.GONE);
        fragment.historyClearView.setVisibility(View.GONE);
    }
}
