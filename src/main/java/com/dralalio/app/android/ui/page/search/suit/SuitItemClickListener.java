/*
 * Handles a tap on a suggestion by writing the item's text into the search input and then
 * searching with the keyword read back from it.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.dralalio.app.android.ui.page.search.widget.OnSearchItemClickListener;

class SuitItemClickListener implements OnSearchItemClickListener {

    final SearchSuitActivity activity;

    SuitItemClickListener(SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        this.activity.searchInput.setKeyword(data.toString());
        // The keyword is read back from the input rather than taken from data, so the search uses
        // whatever setKeyword stored.
        this.activity.search(this.activity.searchInput.getKeyword());
    }
}
