/*
 * Click listener for a CYZSNewFollowLay; each call to onDebouncedClick starts followByType on that
 * layout, whatever view was clicked.
 */
package com.dralalio.app.android.widget.follow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class NewFollowClickListener extends DebouncedClickListener {

    final CYZSNewFollowLay lay;

    NewFollowClickListener(CYZSNewFollowLay cyznewfollowlay) {
        super();
        this.lay = cyznewfollowlay;
    }

    @Override
    public void onDebouncedClick(View view) {
        lay.followByType();
    }
}
