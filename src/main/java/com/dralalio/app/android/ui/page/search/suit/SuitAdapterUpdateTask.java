/*
 * Fetches the suit tags into the activity's suitTags field, then posts SuitAdapterBindTask to the
 * UI thread so the adapter work happens there.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.utils.SuitTagUtils;

class SuitAdapterUpdateTask implements Runnable
{
    final SearchSuitActivity activity;

    SuitAdapterUpdateTask(final SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.suitTags = SuitTagUtils.getSuitTags();
        // The field is written before the post, so the bind task reads the new list.
        this.activity.runOnUiThread(new SuitAdapterBindTask(this));
    }
}
