/*
 * Debounced click handler with the same effect as CloseClickListener: it sets its
 * CollocationSuitGuideLay to GONE.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DismissClickListener extends DebouncedClickListener {
    final CollocationSuitGuideLay lay;

    DismissClickListener(CollocationSuitGuideLay lay) {
        this.lay = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        lay.setVisibility(View.GONE);
    }
}
