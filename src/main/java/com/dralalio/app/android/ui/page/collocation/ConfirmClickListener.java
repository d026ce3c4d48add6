/*
 * Debounced click that, while the activity reports it is enabled, calls resetStep and then plays
 * the bottom layout's tip animation. Clicks are ignored otherwise.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ConfirmClickListener extends DebouncedClickListener {
    final CollocationButtomLay lay;

    ConfirmClickListener(CollocationButtomLay lay) {
        this.lay = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (lay.activity.isEnabled()) {
            lay.activity.resetStep();
            lay.animateTip();
        }
    }
}
