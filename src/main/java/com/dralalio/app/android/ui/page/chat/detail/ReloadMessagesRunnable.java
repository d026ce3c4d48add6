/*
 * Reloads the conversation through chatDataManager, using a listener from createLoadListener whose
 * third argument is a fresh loader from createLoader(true, false).
 */
package com.dralalio.app.android.ui.page.chat.detail;

class ReloadMessagesRunnable implements Runnable {
    MessageBoardActivity boardActivity;
    ReloadMessagesRunnable(MessageBoardActivity boardActivity){
        this.boardActivity = boardActivity;
    }
    @Override
    public void run() {
        boardActivity.chatDataManager.load(boardActivity.createLoadListener(boardActivity.chatDataManager, false, boardActivity.createLoader(true, false)));
    }
}
