/*
 * Deferred check that reaches the activity through the keyboard layout listener: if the smiley
 * widget's panel is not visible it hides the anchor and resets the input weight, and otherwise it
 * does nothing.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

class HideEmptyPanelTask implements Runnable {
    final ChatKeyboardLayoutListener listener;

    HideEmptyPanelTask(ChatKeyboardLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!this.listener.activity.smileyWidget.panelVisible) {
            this.listener.activity.smileyAnchor.setVisibility(View.GONE);
            this.listener.activity.resetInputWeight();
        }
    }
}
