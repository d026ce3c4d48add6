/*
 * Hides the guide overlay it is attached to when the overlay itself gets a debounced tap, which
 * happens when no child view consumes the click.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GuideHideClickListener extends DebouncedClickListener {
    final CollocationSuitGuideLay guideLay;

    GuideHideClickListener(CollocationSuitGuideLay lay) {
        super();
        this.guideLay = lay;
    }

    @Override
    public void onDebouncedClick(View view) {
        // GONE, so the hidden guide takes no layout space.
        this.guideLay.setVisibility(View.GONE);
    }
}
