/*
 * Click handler that opens the zoom image viewer on the adapter's context, showing the stored
 * image list from the stored index. Unlike ImageLinkClickListener, it never checks for a link
 * first.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

import java.util.ArrayList;

class ImageZoomClickListener extends DebouncedClickListener {

    final ForumPostDetailAdapter adapter;
    final ArrayList images;
    final int index;

    ImageZoomClickListener(ForumPostDetailAdapter a, ArrayList i, int j) {
        adapter = a;
        images = i;
        index = j;
    }

    @Override
    public void onDebouncedClick(View v) {
        ImageZoomViewerPager.startWithPaths(adapter.context, images, null, null, index, false);
    }
}
