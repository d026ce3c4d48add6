/*
 * Closes the image viewer when its view is clicked, with repeated taps filtered by the debounced
 * click base class.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackClickListener extends DebouncedClickListener {

    final ImageZoomViewer viewer;

    BackClickListener(ImageZoomViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onDebouncedClick(View v) {
        viewer.finish();
    }
}
