/*
 * Copies the bound chat's message to the clipboard on a long press and shows a short toast. It
 * returns false, so the long press is not consumed and other handling can still run.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;
import android.widget.Toast;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.AndroidUtils;

class MessageLongClickListener implements View.OnLongClickListener {

    final ChatBasicItemLay owner;

    MessageLongClickListener(ChatBasicItemLay owner){
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        if (owner.chat != null) {
            AndroidUtils.copyToClipboard(AppContext.baseContext, owner.chat.message);
            ImageLoadUtils.showToastDuration("已复制", Toast.LENGTH_SHORT);
        }
        return false;
    }
}
