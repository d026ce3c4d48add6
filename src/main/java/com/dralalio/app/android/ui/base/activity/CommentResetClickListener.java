/*
 * Debounced click that collapses the comment input. It resets the smiley icon, hides the keyboard,
 * the smiley panel and the anchor view, collapses the widget's extra views, and gives the list its
 * full weight again.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CommentResetClickListener extends DebouncedClickListener {
    final BaseCommentListActivity activity;

    CommentResetClickListener(BaseCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.activity.commentWidget.resetSmileyIcon();
        this.activity.commentWidget.hideKeyboard();
        this.activity.commentWidget.hideSmiley();
        this.activity.anchorView.setVisibility(View.GONE);
        this.activity.commentWidget.updateViewsVisibility(false);
        this.activity.setListFullWeight();
    }
}
