/*
 * Opens ImageZoomViewer on the captured url with the owning CommentAdapter's context when the
 * debounced click fires.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewer;

class ImageUrlClickListener extends DebouncedClickListener {
    final CommentAdapter owner;
    final String url;

    ImageUrlClickListener(CommentAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onDebouncedClick(View v) {
        ImageZoomViewer.start(owner.context, url);
    }
}
