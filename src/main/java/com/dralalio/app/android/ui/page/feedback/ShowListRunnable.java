package com.dralalio.app.android.ui.page.feedback;

import android.view.View;

class ShowListRunnable implements Runnable {
    final LayoutChangeListener owner;

    ShowListRunnable(LayoutChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Takes the list height after the shrink, resizes the list to fit, then shows the overlay
        // that closes the input.
        owner.activity.fixedListHeight = owner.activity.listContainer.getHeight();
        owner.activity.resizeList();
        owner.activity.anchorView.setVisibility(View.VISIBLE);
    }
}
