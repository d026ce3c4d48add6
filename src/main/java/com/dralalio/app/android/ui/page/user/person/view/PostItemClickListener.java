/*
 * Debounced tap handler for a post row. It reads the row's model at click time and opens the post
 * detail screen for its threadId, passing "0" as the third argument.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;
import com.dralalio.common.util.StringUtils;

class PostItemClickListener extends DebouncedClickListener {
    final ContentPostItemView itemView;

    PostItemClickListener(ContentPostItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Taps before the first bind, while the model is still null, are ignored.
        if (itemView.model != null){
            ForumPostDetailActivity.start(itemView.getContext(), StringUtils.toPlainNumber(itemView.model.threadId), "0");
        }
    }
}
