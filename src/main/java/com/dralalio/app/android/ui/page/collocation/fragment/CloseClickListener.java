/*
 * Debounced click handler that hides its CollocationSuitGuideLay with GONE, so the view also stops
 * taking layout space.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CloseClickListener extends DebouncedClickListener {
    final CollocationSuitGuideLay lay;

    CloseClickListener(CollocationSuitGuideLay lay) {
        this.lay = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        lay.setVisibility(View.GONE);
    }
}
