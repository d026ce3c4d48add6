/*
 * Single callback, loadMore, which receives a LoadMoreState from its caller.
 */
package com.dralalio.app.android.widget.loadmore;

public interface LoadMoreListener {

    public void loadMore(LoadMoreState state);
}
