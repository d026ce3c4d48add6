/*
 * After a load whose data source reports current page 2, records the keyword in history if any
 * results came back, then binds the loader's head data to the activity.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.data.SearchSuitLoader;

class SuitResultsRefreshTask implements Runnable
{
    final SearchSuitActivity activity;

    SuitResultsRefreshTask(final SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.dataSource.getCurrentPage() == 2) {
            // The cast assumes the data source is a SearchSuitLoader; the head data is bound even
            // when there are zero results.
            final SearchSuitLoader loader = (SearchSuitLoader)this.activity.dataSource;
            if (this.activity.dataSource.dataList.size() > 0) {
                this.activity.searchRecommendView.refreshHistoryWithKey(this.activity.searchKeyword);
            }
            this.activity.bindHeadData(loader);
        }
    }
}
