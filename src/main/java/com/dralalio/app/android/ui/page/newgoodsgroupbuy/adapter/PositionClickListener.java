/*
 * Binds one fixed position to a click handler that forwards it to the owning adapter's tab
 * selection.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.view.View;

/**
 * Selects the tab at the given position when clicked.
 */
class PositionClickListener implements View.OnClickListener {
    final SlideTabAdapter owner;
    /**
     * Fixed at construction, so a click always reports the position given when the listener was
     * created.
     */
    final int position;

    PositionClickListener(SlideTabAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.selectTab(position);
    }
}
