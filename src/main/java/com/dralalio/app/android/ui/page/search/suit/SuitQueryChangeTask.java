/*
 * Applies a submitted query to the fragment. It hides the container and marks the SearchActivity
 * as submitting. A new keyword starts a fresh load; the same keyword reopens the no-match dialog
 * when the last load found nothing.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.data.SearchSuitLoader;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

class SuitQueryChangeTask implements Runnable
{
    final SearchSuitFragment fragment;
    final String query;

    SuitQueryChangeTask(final SearchSuitFragment fragment, final String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void run() {
        this.fragment.container.setVisibility(8);
        ((SearchActivity)this.fragment.activity).submitting = true;
        final SearchSuitLoader loader = (SearchSuitLoader)this.fragment.dataLoader;
        // A changed keyword is stored on both the fragment and the loader before reloading, so the
        // reload fetches the new term; the history views are refreshed afterwards.
        if (!this.query.equals(this.fragment.keyword)) {
            this.fragment.keyword = this.query;
            ((SearchSuitLoader)this.fragment.dataLoader).setKeyword(this.query);
            this.fragment.adapter.isDataEmpty();
            this.fragment.setViewState(2);
            this.fragment.reloadData();
            this.fragment.refreshHistoryViews();
        }
        else if (this.fragment.footerAdded && this.fragment.dataLoader.dataList.size() == 0 && loader.headData.banners.isEmpty() && loader.headData.tags.isEmpty()) {
            ((SearchActivity)this.fragment.activity).showNoMatchDialog(((SearchSuitLoader)this.fragment.dataLoader).headData.board);
        }
    }
}
