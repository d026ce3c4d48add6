/*
 * Complete-conversation button for the seller "more" panel. On click it asks the chat controller
 * of MessageBoardActivity to change the task status for the viewed user, and MarkCompleteCallback
 * reports the outcome.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;

/**
 * 完成对话的操作按钮
 *
 */
public class ChatOperatorMarkLay extends ChatBaseMoreOperatorLay {


    public ChatOperatorMarkLay(Context context) {
        super(context);
    }

    public ChatOperatorMarkLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatOperatorMarkLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Drawable getIcon() {
        return getResources().getDrawable(R.drawable.btn_icon_chat_mask);
    }

    @Override
    public String getLabel() {
        return "完成对话";
    }

    @Override
    public void onItemClick(View v) {
        // Only a MessageBoardActivity host supplies the controller and user id, so in other
        // contexts the click does nothing. Each accepted click sends a new request with a new
        // callback.
        if (getContext() instanceof MessageBoardActivity) {
            MessageBoardActivity activity = (MessageBoardActivity) getContext();
            activity.getChatController().setTaskStatus(activity.getViewUserId(), 4, new MarkCompleteCallback(this));
        }
    }
}
