/*
 * Finishes a message load: it resets the view state, restores the scroll position when data was
 * added rather than replaced, records the new list size in lastScrollPosition, and refreshes the
 * title if asked.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.widget.ListView;

import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

class LoadCompleteListener implements ListLoadCallback {
    MessageBoardActivity boardActivity;
    boolean scrollToEnd;
    boolean refreshAfterLoad;
    LoadCompleteListener(final MessageBoardActivity boardActivity, final boolean scrollToEnd, final boolean refreshAfterLoad){
        this.boardActivity = boardActivity;
        this.scrollToEnd = scrollToEnd;
        this.refreshAfterLoad = refreshAfterLoad;
    }
    @Override
    public void onResult(boolean replaceCurrentData) {
        boardActivity.setViewState(0);
        if (!replaceCurrentData) {
            int size = boardActivity.chatDataManager.dataList.size();
            if (!scrollToEnd && boardActivity.listTouched) {
                // Keeps the user's place after more messages arrive; e.g. lastScrollPosition 20
                // and size 40 select position 21.
                boardActivity.refreshListView.getRefreshableView().setSelection(size - boardActivity.lastScrollPosition + 1);
            } else {
                boardActivity.scrollToBottom(50);
            }

            if (boardActivity.lastScrollPosition == size) {
            }
            // Stored after the selection so the next load measures its growth from this size.
            boardActivity.lastScrollPosition = size;
        }
        if (refreshAfterLoad) {
            boardActivity.updateTitle();
        }
    }
}
