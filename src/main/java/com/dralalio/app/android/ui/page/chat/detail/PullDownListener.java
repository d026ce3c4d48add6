/*
 * When the vertical scroll offset grows, scrolls the chat list to its end with
 * scrollToBottom(100); offsets that shrink or stay the same are ignored.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullDownListener implements PullToRefreshBase.OnScrollChangedListener {
    MessageBoardActivity boardActivity;
    PullDownListener(MessageBoardActivity boardActivity){
        this.boardActivity = boardActivity;
    }
    @Override
    public void onScrollChanged(int oldL, int oldT, int l, int t) {
        if (oldT < t) {
            //下拉
            boardActivity.scrollToBottom(100);
        }
    }
}
