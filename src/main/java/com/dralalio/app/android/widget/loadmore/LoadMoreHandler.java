/*
 * A single callback asked to load more data for the given container.
 */
package com.dralalio.app.android.widget.loadmore;

public interface LoadMoreHandler {
    public void loadMore(LoadMoreContainer loadMoreContainer);
}
