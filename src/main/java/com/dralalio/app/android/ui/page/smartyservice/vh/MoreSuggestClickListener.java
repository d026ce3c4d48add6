/*
 * Debounced click handler for the MoreSuggestVH holder: it passes only the holder to its listener,
 * and skips the call when no listener is attached.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 点击更多常见问题
 */
class MoreSuggestClickListener extends DebouncedClickListener {

    final MoreSuggestVH holder;

    MoreSuggestClickListener(MoreSuggestVH holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (holder.listener != null) {
            holder.listener.onClick(holder);
        }
    }

}
