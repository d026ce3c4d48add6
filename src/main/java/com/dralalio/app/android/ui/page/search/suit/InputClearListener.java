/*
 * When the search input reports that its tags are empty, this switches the input to mode 1 and
 * makes the recommend view visible again.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.ui.page.search.widget.OnTagsEmptyListener;

class InputClearListener implements OnTagsEmptyListener {

    final SearchSuitActivity activity;

    InputClearListener(SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.searchInput.setMode(1);
        activity.setRecommendVisible(true);
    }

}
