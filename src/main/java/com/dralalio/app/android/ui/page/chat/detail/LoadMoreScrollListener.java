/*
 * Requests the next page of messages when the user scrolls near the top of the list. onScroll
 * fires many times during one gesture, so isLoadingMore limits each gesture to at most one
 * request.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.widget.AbsListView;

import com.dralalio.app.android.utils.LogUtil;

class LoadMoreScrollListener implements AbsListView.OnScrollListener{
    MessageBoardActivity boardActivity;
    LoadMoreScrollListener(MessageBoardActivity boardActivity){
        this.boardActivity = boardActivity;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //滑到顶部之后，主动加载下一页数据
        if(firstVisibleItem <= 3){
            LogUtil.debug("滑到顶部, onScroll--> " +
                    "firstVisibleItem = " + firstVisibleItem +
                    ", visibleItemCount = " + visibleItemCount +
                    ", totalItemCount = " + totalItemCount +
                    ", hasNoNextData = " + boardActivity.hasNoNextData
            );
            // isLoadingMore is set even when hasNoNextData is true, so this listener requests no
            // more pages until something else clears it.
            if(!boardActivity.isLoadingMore){
                // Set before loadMore so calls arriving during the request do not start another.
                boardActivity.isLoadingMore = true;
                if (!boardActivity.hasNoNextData) {
                    boardActivity.loadMore();
                }
            }

        }

    }
}
