/*
 * Contract for a paging footer with reset, loading, result, empty and error states, each given the
 * caller's LoadMoreState.
 */
package com.dralalio.app.android.widget.loadmore;

public interface LoadMoreFooter {

    public void reset(LoadMoreState state);

    public void showError(LoadMoreState state,String hint,String detail);

    public void showResult(LoadMoreState state,boolean loadMoreData,boolean isFirst);

    public void showLoading(LoadMoreState state);

    public void showNoMore(LoadMoreState state);

}
