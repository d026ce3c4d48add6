/*
 * Click handler that starts the suit manual screen from the search activity, with no debounce, so
 * each fast repeated tap calls start again.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.dralalio.app.android.ui.page.manual.SuitManualActivity;

class SuitManualClickListener implements View.OnClickListener {

    final SearchSuitActivity activity;

    SuitManualClickListener(SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SuitManualActivity.start(activity);
    }

}
