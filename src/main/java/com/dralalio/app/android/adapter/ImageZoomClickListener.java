/*
 * Shows the captured url in ImageZoomViewer, using the owning CommentAdapter's context, once
 * onDebouncedClick is called.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewer;

class ImageZoomClickListener extends DebouncedClickListener {
    final CommentAdapter owner;
    final String url;

    ImageZoomClickListener(CommentAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onDebouncedClick(View v) {
        ImageZoomViewer.start(owner.context, url);
    }
}
