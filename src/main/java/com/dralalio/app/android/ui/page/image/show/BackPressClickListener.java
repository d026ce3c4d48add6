/*
 * Routes a debounced click into the pager's back-press handling, so a tap takes the same path as
 * the system back key.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackPressClickListener extends DebouncedClickListener {

    final ImageZoomViewerPager pager;

    BackPressClickListener(ImageZoomViewerPager pager) {
        this.pager = pager;
    }

    @Override
    public void onDebouncedClick(View v) {
        pager.onBackPressed();
    }
}
