/*
 * Adjusts the comment list when the keyboard toggles. When shown, the list layout height is reset;
 * when hidden, the list gets its full weight.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.listener.BooleanCallback;

class CommentKeyboardCallback implements BooleanCallback {
    final BaseCommentListActivity activity;

    CommentKeyboardCallback(BaseCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean shown) {
        if (shown) {
            activity.resetListLayoutHeight();
        } else {
            activity.setListFullWeight();
        }
    }
}
