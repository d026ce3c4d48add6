/*
 * Turns a click on a recommended keyword into a search: with state 1 the keyword text fills the
 * input and is searched, and other states are ignored.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.view.View;

import com.dralalio.app.android.ui.page.search.widget.OnSearchItemClickListener;

class KeywordClickListener implements OnSearchItemClickListener {
    final SearchUserActivity activity;

    KeywordClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, Object data, int state) {
        if (state == 1) {
            activity.searchInput.setText(data.toString());
            activity.search(data.toString());
        }
    }
}
