package com.dralalio.app.android.ui.page.chat.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CloseInputClickListener extends DebouncedClickListener {
     MessageBoardActivity boardActivity;
     CloseInputClickListener(MessageBoardActivity boardActivity){
         this.boardActivity = boardActivity;
     }
    @Override
    public void onDebouncedClick(View v) {
        // Closes input fully: smiley panel, keyboard and more panel go, the overlay hides, then
        // the list takes back the space.
        boardActivity.commentWidget.toggleEmojiPanel(false);
        boardActivity.commentWidget.hideKeyboard();
        boardActivity.commentWidget.togglePanel(false);
        boardActivity.anchorView.setVisibility(View.GONE);
        boardActivity.stretchListToFill();
    }
}
