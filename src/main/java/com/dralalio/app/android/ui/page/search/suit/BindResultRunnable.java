/*
 * Acts only when the data source's current page is 2. It then adds the keyword to the recommend
 * view if any results were loaded, and binds the result header from the data source, cast to
 * SearchSuitDataSource.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.data.SearchSuitDataSource;

class BindResultRunnable implements Runnable {

    final SearchSuitActivity activity;

    BindResultRunnable(SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.dataSource.getCurrentPage() == 2) {
            // The cast expects the activity's data source to be a SearchSuitDataSource; any other
            // type throws ClassCastException.
            SearchSuitDataSource searchSuitDataSource = (SearchSuitDataSource) activity.dataSource;
            if (activity.dataSource.dataList.size() > 0){
                activity.recommendView.addSearchKeyword(activity.keyword);
            }
            activity.bindResultHeader(searchSuitDataSource);
        }
    }

}
