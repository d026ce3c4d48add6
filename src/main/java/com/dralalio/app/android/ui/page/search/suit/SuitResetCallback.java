/*
 * On its event, puts the search input back into state 1 and shows the recommend view; state 1 is
 * the state SuitQueryChangeCallback needs before it queues searches.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.ui.page.search.widget.OnEventListener;

class SuitResetCallback implements OnEventListener
{
    final SearchSuitActivity activity;

    SuitResetCallback(final SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent() {
        this.activity.searchInputLay.setState(1);
        this.activity.setRecommendVisible(true);
    }
}
