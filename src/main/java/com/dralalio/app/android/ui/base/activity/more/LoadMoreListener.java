/*
 * Bridges the load-more widget to the activity: each request from the container becomes a call to
 * activity.loadMore(), and the container argument is ignored.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.widget.loadmore.LoadMoreContainer;
import com.dralalio.app.android.widget.loadmore.LoadMoreHandler;

class LoadMoreListener implements LoadMoreHandler {

    final BaseRecyclerActivity activity;

    LoadMoreListener(BaseRecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore(LoadMoreContainer container) {
        activity.loadMore();
    }
}
