/*
 * Debounced send click. When checkLogin with the login message returns false, AppContext.nForm is
 * set to 2 and nothing is sent; otherwise sendComment runs.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;

class CommentLoginClickListener extends DebouncedClickListener {
    final BaseCommentListActivity activity;

    CommentLoginClickListener(BaseCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (!this.activity.checkLogin("登录后才能评论哦~")) {
            AppContext.nForm = 2;
            return;
        }
        this.activity.sendComment();
    }
}
