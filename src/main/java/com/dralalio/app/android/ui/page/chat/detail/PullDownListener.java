package com.dralalio.app.android.ui.page.chat.detail;

import com.handmark.pulltorefresh.library.p;

class PullDownListener implements p{
    MessageBoardActivity boardActivity;
    PullDownListener(MessageBoardActivity boardActivity){
        this.boardActivity = boardActivity;
    }
    @Override
    public void a(int oldL, int oldT, int l, int t) {
        // Only a growing t scrolls. Unchanged or shrinking values leave the list alone.
        if (oldT < t) {
            //下拉
            boardActivity.scrollToBottom(100);
        }
    }
}
