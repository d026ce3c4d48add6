/*
 * Opens the image viewer with a comment's pictures when the first image slot in CommentAdapter is
 * clicked, using the comment captured when the row was filled.
 */
package com.dralalio.app.android.ui.page.goods.comment;

import android.view.View;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

class FirstImageClickListener extends DebouncedClickListener {
    final CommentAdapter adapter;
    final CYZSComment comment;

    FirstImageClickListener(CommentAdapter adapter, CYZSComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Passes the whole images list, not one path, with 0 for this slot; the second, third and
        // fourth slot listeners pass 1, 2 and 3.
        ImageZoomViewerPager.startWithPaths(adapter.context, comment.images, null, null, 0, false);
    }
}
