/*
 * When the search input is submitted, this runs the activity's search with the input's current
 * query text.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.ui.page.search.widget.OnSubmitListener;

class InputTextListener implements OnSubmitListener {

    final SearchSuitActivity activity;

    InputTextListener(SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit() {
        activity.search(activity.searchInput.getQueryText());
    }

}
