/*
 * Opens the image viewer with a comment's pictures when the fourth image slot in CommentAdapter is
 * clicked, using the comment captured when the row was filled.
 */
package com.dralalio.app.android.ui.page.goods.comment;

import android.view.View;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

class FourthImageClickListener extends DebouncedClickListener {
    final CommentAdapter adapter;
    final CYZSComment comment;

    FourthImageClickListener(CommentAdapter adapter, CYZSComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Passes the whole images list, not one path, with 3 for this slot; the first, second and
        // third slot listeners pass 0, 1 and 2.
        ImageZoomViewerPager.startWithPaths(adapter.context, comment.images, null, null, 3, false);
    }
}
