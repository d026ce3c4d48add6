/*
 * Passes a tap on the like button to PostMajorContentView.toggleLike, along with the thread, the
 * button and its count view. There, the button's selected state decides whether a like or an
 * unlike is sent.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;

class LikeClickListener extends DebouncedClickListener {
    private final PostMajorContentView owner;
    private final ThreadInfo thread;
    private final View likeView;
    private final TextView likeCountView;

    LikeClickListener(PostMajorContentView owner, ThreadInfo thread, View likeView, TextView likeCountView) {
        this.owner = owner;
        this.thread = thread;
        this.likeView = likeView;
        this.likeCountView = likeCountView;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.toggleLike(thread, likeView, likeCountView);
    }
}
