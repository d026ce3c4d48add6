/*
 * Hides the drag tip overlay on the post screen when the bound view is tapped, by calling
 * PostActivity.hideDragTip.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 关闭拖动提示浮层
 */
class PostBottomClickListener extends DebouncedClickListener {

    final PostActivity activity;

    PostBottomClickListener(PostActivity postActivity) {
        activity = postActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.hideDragTip();
    }
}
