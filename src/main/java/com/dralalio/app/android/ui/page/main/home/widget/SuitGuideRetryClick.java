/*
 * Retry-button handler for the suit guide; it calls refreshGuide on the owner, exactly as
 * SuitGuideCloseClick does.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SuitGuideRetryClick extends DebouncedClickListener {

    final HomeSuitGuideLay owner;

    SuitGuideRetryClick(HomeSuitGuideLay owner){
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.refreshGuide();
    }
}
