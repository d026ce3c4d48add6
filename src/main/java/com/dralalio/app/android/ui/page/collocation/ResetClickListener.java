/*
 * Debounced click that, while the activity is enabled, calls goNext and then plays the bottom
 * layout's finish animation. Clicks are ignored otherwise.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ResetClickListener extends DebouncedClickListener {
    final CollocationButtomLay lay;

    ResetClickListener(CollocationButtomLay lay) {
        this.lay = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (lay.activity.isEnabled()) {
            lay.activity.goNext();
            lay.animateFinish();
        }
    }
}
