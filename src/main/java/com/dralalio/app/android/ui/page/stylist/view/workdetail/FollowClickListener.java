/*
 * Passes a debounced tap on the follow button to WorkDetailWorkItemView.toggleFollow, which plays
 * the icon animation and sends the request.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class FollowClickListener extends DebouncedClickListener {
    final WorkDetailWorkItemView view;

    FollowClickListener(WorkDetailWorkItemView view) {
        this.view = view;
    }

    @Override // com.dralalio.app.android.listener.DebouncedClickListener
    public void onDebouncedClick(View view) {
        this.view.toggleFollow();
    }
}
