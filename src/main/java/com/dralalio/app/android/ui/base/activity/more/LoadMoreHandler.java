/*
 * Connects the recycler view's load-more trigger to loadMoreData on the activity; the load state
 * argument is not used.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.widget.loadmore.LoadMoreListener;
import com.dralalio.app.android.widget.loadmore.LoadMoreState;

class LoadMoreHandler implements LoadMoreListener {

    LoadMoreHandler(BaseRecyclerActivity host)
    {
        this.activity = host;
    }

	final BaseRecyclerActivity activity;

    @Override
    public void loadMore(LoadMoreState loadMoreState)
    {
        this.activity.loadMoreData();
    }

}
