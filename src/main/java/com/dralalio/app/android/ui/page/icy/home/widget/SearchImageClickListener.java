package com.dralalio.app.android.ui.page.icy.home.widget;

import android.view.View;

import com.dralalio.app.android.callback.SafeClickListener;

/**
 * A click only starts the slide-away. The search itself opens when that animation ends.
 */
class SearchImageClickListener extends SafeClickListener {
    final ICYSearchImage image;

    SearchImageClickListener(ICYSearchImage image) {
        this.image = image;
    }

    @Override
    public void onSafeClick(View v) {
        image.slideAwayAndSearch();
    }
}
