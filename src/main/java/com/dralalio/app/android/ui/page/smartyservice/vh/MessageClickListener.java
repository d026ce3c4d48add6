/*
 * Debounced click handler for a message view holder: it forwards the holder and the clicked view
 * to the holder's listener, and does nothing when none is set.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 智能客服消息点击监听
 */
class MessageClickListener extends DebouncedClickListener {

    final MessageVH holder;

    MessageClickListener(MessageVH holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (holder.listener != null) {
            holder.listener.onClick(holder, v);
        }
    }
}
