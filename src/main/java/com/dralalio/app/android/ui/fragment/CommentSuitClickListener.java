/*
 * Opens the comment list for the suit on the big-image pager's current page.
 */
package com.dralalio.app.android.ui.fragment;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.comment.CommentSuitListActivity;

/**
 * 评论组合按钮
 */
class CommentSuitClickListener extends DebouncedClickListener {
    final ViewPagerBigImgFragment fragment;

    CommentSuitClickListener(ViewPagerBigImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        CYZSSuit suit = fragment.getSuitAt(fragment.currentPosition);
        // getSuitAt can return null for the current position, and then the tap does nothing.
        if (suit != null) {
            CommentSuitListActivity.startSuitComments(fragment.activity, suit);
        }
    }
}
