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
        if (!this.categories.categories.smileyWidget.panelShowing) {
            this.categories.categories.smileyAnchor.setVisibility(View.GONE);
            this.categories.categories.resetInputWeight();
        }
    }
}
