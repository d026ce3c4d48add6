/*
 * On long press, copies the current chat's message text to the clipboard and shows a short
 * "copied" toast. Nothing happens when no chat is bound.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;
import android.widget.Toast;

import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * @类名 ChatMessageLongClickListener
 */
class ChatMessageLongClickListener implements View.OnLongClickListener{

    final ChatBasicItemLay itemLay;

    ChatMessageLongClickListener(ChatBasicItemLay itemLay) {
        this.itemLay = itemLay;
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemLay.chat != null) {
            // The application-wide base context is used for the clipboard, not the item layout's
            // context.
            AndroidUtils.copyToClipboard(AppContext.baseContext, itemLay.chat.message);
            ImageLoadUtils.showToastDuration("已复制", Toast.LENGTH_SHORT);
        }
        // Returning false marks the long click as not consumed, so the view may still treat the
        // touch as a click.
        return false;
    }
}
