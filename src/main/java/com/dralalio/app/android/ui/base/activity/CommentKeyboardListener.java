/*
 * Resizes the comment list when the keyboard toggles: shown resets the list's layout height, and
 * hidden gives the list its full weight.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.listener.BooleanCallback;

class CommentKeyboardListener implements BooleanCallback {

    final BaseCommentListActivity activity;

    CommentKeyboardListener(final BaseCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean visible) {
        if (visible) {
            activity.resetListLayoutHeight();
        } else {
            activity.setListFullWeight();
        }
    }
}
