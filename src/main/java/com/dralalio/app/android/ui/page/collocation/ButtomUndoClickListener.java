/*
 * Debounced tap handler that advances the activity one step and plays the forward animation on the
 * bottom layout.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ButtomUndoClickListener extends DebouncedClickListener {

    final CollocationButtomLay buttomLay;

    ButtomUndoClickListener(CollocationButtomLay buttomLay) {
        this.buttomLay = buttomLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (buttomLay.activity.isReady()) {
            // The step changes first and the animation is triggered after it, as in the backward
            // handler.
            buttomLay.activity.goNextStep();
            buttomLay.animateNext();
        }
    }
}
