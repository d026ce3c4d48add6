/*
 * Opens the detail screen for one bound forum post when its row is clicked, using the adapter's
 * context, which must be an Activity for the cast to succeed.
 */
package com.dralalio.app.android.ui.page.forum;

import android.app.Activity;
import android.view.View;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class PostClickListener extends DebouncedClickListener {
    final ForumPostAdapter adapter;

    final CYZSPost post;

    PostClickListener(ForumPostAdapter adapter, CYZSPost post) {
        this.adapter = adapter;
        this.post = post;

    }

    @Override
    public void onDebouncedClick(View v) {
        ForumPostDetailActivity.start((Activity) adapter.context, post.threadId,"0",false, 38);
    }
}
