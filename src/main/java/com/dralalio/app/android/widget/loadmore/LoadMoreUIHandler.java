/*
 * Callbacks that draw each load-more state of a container: back to start, loading, no more data,
 * error, and waiting for a click.
 */
package com.dralalio.app.android.widget.loadmore;

/**
 * showEndState gets two separate flags, one for an empty list adapter and one for an empty server
 * reply.
 */
public interface LoadMoreUIHandler {
    /**
     * 重置UI，让其回到最初状态
     */
    public void reset(LoadMoreContainer loadMoreContainer);

    /**
     * 显示加载更多数据中
     */
    public void showLoading(LoadMoreContainer loadMoreContainer);

    /**
     * 显示暂无数据，没有更多数据要加载。
     */
    public void showEndState(LoadMoreContainer loadMoreContainer, boolean listAdapterIsNodata, boolean serverReturnIsNodata);

    /**
     * 显示有错误发生的情况
     *
     * @param errorCode 错误对应编号
     */
    public void showError(LoadMoreContainer loadMoreContainer, String errorCode, String errorMessage);

    /**
     * 显示需要用户点击事件，才能继续加载新数据的情况
     */
    public void showClickToLoad(LoadMoreContainer loadMoreContainer);
}
