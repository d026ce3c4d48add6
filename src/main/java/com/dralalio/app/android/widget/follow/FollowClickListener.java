/*
 * Debounced click listener that hands each accepted click to its CYZSFollowLay's followByType.
 */
package com.dralalio.app.android.widget.follow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class FollowClickListener extends DebouncedClickListener {

    final CYZSFollowLay owner;

    FollowClickListener(CYZSFollowLay owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.followByType();
    }
}
