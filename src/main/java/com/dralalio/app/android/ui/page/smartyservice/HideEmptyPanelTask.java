package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

class HideEmptyPanelTask implements Runnable {
    final ChatKeyboardLayoutListener categories;

    HideEmptyPanelTask(ChatKeyboardLayoutListener listener) {
        this.categories = listener;
    }

    @Override
    public void run() {
        // The panel state is checked when the task runs, because the panel may have reopened since
        // it was scheduled.
        if (!this.categories.activity.smileyWidget.panelVisible) {
            this.categories.activity.smileyAnchor.setVisibility(View.GONE);
            this.categories.activity.resetInputWeight();
        }
    }
}
