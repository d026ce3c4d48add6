/*
 * When the history listener reports no history, runs a search on the activity with the input's
 * current text.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.ui.page.search.widget.OnHistoryEmptyListener;

class SuitRefreshCallback implements OnHistoryEmptyListener
{
    final SearchSuitActivity activity;

    SuitRefreshCallback(final SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryEmpty() {
        this.activity.searchKeyword(this.activity.searchInputLay.getText());
    }
}
