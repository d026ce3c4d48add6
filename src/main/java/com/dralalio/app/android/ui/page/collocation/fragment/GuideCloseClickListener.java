/*
 * Hides the suit guide overlay when its left image gets a debounced tap, with the same effect as
 * tapping the overlay background.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GuideCloseClickListener extends DebouncedClickListener {

    final CollocationSuitGuideLay guideLay;

    GuideCloseClickListener(CollocationSuitGuideLay lay) {
        super();
        this.guideLay = lay;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The same as a background tap.
        this.guideLay.setVisibility(View.GONE);
    }
}
