/*
 * Handles taps on recommended items: for position 1 only, it writes the item's text into the
 * search field and searches for it.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.view.View;

import com.dralalio.app.android.ui.page.search.widget.OnSearchItemClickListener;

class UserRecommendClickListener implements OnSearchItemClickListener {
   final SearchUserActivity activity;

    UserRecommendClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Taps at any other position are ignored.
        if(position == 1) {
            this.activity.searchEdit.setText(data.toString());
            this.activity.doSearch(data.toString());
        }

    }
}
