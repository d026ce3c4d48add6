/*
 * Moves the chat list to its end by selecting position dataList.size(), the count of loaded
 * messages.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.widget.ListView;

class ScrollToEndRunnable implements Runnable {
    MessageBoardActivity boardActivity;
    ScrollToEndRunnable(MessageBoardActivity boardActivity){
        this.boardActivity = boardActivity;
    }
    @Override
    public void run() {
        boardActivity.refreshListView.getRefreshableView().setSelection(boardActivity.chatDataManager.dataList.size());
    }
}
