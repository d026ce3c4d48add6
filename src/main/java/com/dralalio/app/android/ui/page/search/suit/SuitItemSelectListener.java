/*
 * Handles a pick in the search list by copying the item's text into the search box and then
 * searching with the input's text.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.dralalio.app.android.ui.page.search.widget.OnSearchItemClickListener;

class SuitItemSelectListener implements OnSearchItemClickListener
{
    final SearchSuitActivity activity;

    SuitItemSelectListener(final SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final View view, final Object o, final int position) {
        // The search reads the input after setSearchText has run, so it sees whatever that call
        // left there; the view and position arguments are unused.
        this.activity.setSearchText(o.toString());
        this.activity.searchKeyword(this.activity.searchInputLay.getText());
    }
}
