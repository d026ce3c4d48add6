/*
 * On click, hides the header image and opens the chat peer's personal page.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class HideBarClickListener extends DebouncedClickListener {
    MessageBoardActivity boardActivity;

    HideBarClickListener(MessageBoardActivity boardActivity) {
        this.boardActivity = boardActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        boardActivity.headerImage.setVisibility(View.GONE);
        // -1 marks the peer type as unknown; it is then read once from the adapter and kept for
        // later clicks.
        if (boardActivity.viewUserType == -1 && boardActivity.adapter != null) {
            boardActivity.viewUserType = ((ChatMessageAdapter) boardActivity.adapter).getPeerType();
        }
        ProfileNavigator.openPersonalPage(boardActivity, "", boardActivity.viewUserId, 0, false, boardActivity.viewUserType);
    }
}
