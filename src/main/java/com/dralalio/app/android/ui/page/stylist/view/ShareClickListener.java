/*
 * Debounced click handler that shows the item view's shareDialog. The dialog must exist before the
 * first click reaches it.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 分享
 */
class ShareClickListener extends DebouncedClickListener {

    final StyMyWorkItemView view;

    ShareClickListener(StyMyWorkItemView view) {
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        view.shareDialog.show();
    }

}
