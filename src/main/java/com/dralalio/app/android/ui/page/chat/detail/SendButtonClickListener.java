/*
 * Sends the typed text as a chat to viewUserId; clicks do nothing while the input is null or
 * empty.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SendButtonClickListener extends DebouncedClickListener {
     MessageBoardActivity boardActivity;
    SendButtonClickListener(MessageBoardActivity boardActivity){
        this.boardActivity = boardActivity;
    }
    @Override
    public void onDebouncedClick(View view) {
        // Read before clearInput, which would otherwise leave nothing to send.
        String inputString = boardActivity.commentWidget.getInputText();
        if (!TextUtils.isEmpty(inputString)){
            boardActivity.commentWidget.hideKeyboard();
            boardActivity.commentWidget.clearInput();
            // Computed once so that the type and the parameters built from it agree.
            int subjectType = boardActivity.getSubjectType();
            // The result of the request goes to the callback made by createUploadCallback(1).
            boardActivity.chatController.sendChat(boardActivity.viewUserId, inputString, null, subjectType, boardActivity.buildSubjectParams(subjectType), boardActivity.chatDataManager.findLastIncomingTime(), boardActivity.createUploadCallback(1));
        }
    }
}
