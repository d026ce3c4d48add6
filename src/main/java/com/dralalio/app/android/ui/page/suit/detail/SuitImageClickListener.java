/*
 * Opens the zoomable image pager over the fragment's image URL list when the image is tapped. The
 * remaining arguments are fixed as null, null, 0 and false, so every tap opens it the same way.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

class SuitImageClickListener implements View.OnClickListener {

    final SuitDetailFragment fragment;

    SuitImageClickListener(final SuitDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ImageZoomViewerPager.startWithPaths(fragment.activity, fragment.imageUrls, null, null, 0, false);
    }
}
