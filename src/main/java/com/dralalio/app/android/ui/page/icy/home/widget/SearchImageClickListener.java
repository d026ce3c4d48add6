/*
 * Forwards a tap on the search image to ICYSearchImage.slideAwayAndSearch on the image this
 * listener was built for.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchImageClickListener extends DebouncedClickListener {
    final ICYSearchImage image;

    SearchImageClickListener(ICYSearchImage image) {
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        image.slideAwayAndSearch();
    }
}
