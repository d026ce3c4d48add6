/*
 * Share button handler; the base class decides when onDebouncedClick fires, and it asks the
 * activity to build and open its share dialog.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShareClickListener extends DebouncedClickListener{
   final  SuitListByTagActivity activity;

    ShareClickListener(SuitListByTagActivity widget)
    {
        super();
        this.activity = widget;
    }

    @Override
    public void onDebouncedClick(View view) {
      activity.showShareDialog();
    }
}
