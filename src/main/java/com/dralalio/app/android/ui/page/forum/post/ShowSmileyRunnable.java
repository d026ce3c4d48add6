/*
 * Finishes opening the smiley panel after SmileyToggleListener's 100 ms delay has let the keyboard
 * hide. It shows the picker, pins the content height and shows the mask that closes the panel on
 * tap.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

class ShowSmileyRunnable implements Runnable {
    final SmileyToggleListener toggleListener;

    ShowSmileyRunnable(SmileyToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void run() {
        toggleListener.activity.smileyPicker.setVisibility(View.VISIBLE);
        toggleListener.activity.expandContentArea();
        toggleListener.activity.smileyMask.setVisibility(View.VISIBLE);
    }
}
