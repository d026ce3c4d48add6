/*
 * Submits the top bar's current text when the search bar is tapped, through a debounced listener
 * that passes it to searchKeyword. Empty text only hides the keyboard.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchSuitSearchClickListener extends DebouncedClickListener {

    final SearchSuitActivity activity;

    SearchSuitSearchClickListener(SearchSuitActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDebouncedClick(View v) {
        activity.searchKeyword(activity.searchInputLay.getText());
    }
}
