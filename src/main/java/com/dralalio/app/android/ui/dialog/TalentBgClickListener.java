/*
 * Debounced handler bound to TalentDialog's mainView; a tap there starts the exit animation.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TalentBgClickListener extends DebouncedClickListener {

    final TalentDialog owner;

    TalentBgClickListener(TalentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.showExitAnimation();
    }
}
