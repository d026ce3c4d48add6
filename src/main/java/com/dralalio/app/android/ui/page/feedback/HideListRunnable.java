package com.dralalio.app.android.ui.page.feedback;

import android.view.View;

class HideListRunnable implements Runnable {
    final LayoutChangeListener owner;

    HideListRunnable(LayoutChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The overlay stays while a panel of the comment widget is open. Otherwise it is hidden and
        // the list weight restored.
        if (!owner.activity.commentWidget.panelVisible) {
            owner.activity.anchorView.setVisibility(View.GONE);
            owner.activity.resetListWeight();
        }
    }
}
