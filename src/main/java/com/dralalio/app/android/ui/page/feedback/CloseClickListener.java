package com.dralalio.app.android.ui.page.feedback;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CloseClickListener extends DebouncedClickListener {
    final FeedbackListActivity activity;

    CloseClickListener(FeedbackListActivity activity) {
        this.activity = activity;
    }

    /**
     * Collapses input completely: it closes the smiley panel, the keyboard and the more panel,
     * hides the overlay and restores the list. Unlike the layout hide path, it ignores panelVisible.
     */
    @Override
    public void onDebouncedClick(View v) {
        activity.commentWidget.toggleEmojiPanel(false);
        activity.commentWidget.hideKeyboard();
        activity.commentWidget.togglePanel(false);
        activity.anchorView.setVisibility(View.GONE);
        activity.resetListWeight();
    }
}
