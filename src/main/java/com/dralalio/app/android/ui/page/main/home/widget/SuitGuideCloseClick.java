/*
 * Close-button handler for the suit guide; it calls refreshGuide on the owner.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SuitGuideCloseClick extends DebouncedClickListener {

    final HomeSuitGuideLay owner;

    SuitGuideCloseClick(HomeSuitGuideLay owner){
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.refreshGuide();
    }
}
