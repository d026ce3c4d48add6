/*
 * Share button handler bound per suit in bindSuit. It opens the share chooser for the activity's
 * currentSuit, then records share statistics (action 2) for the suit captured at bind time.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ShareClickListener extends DebouncedClickListener {

    final DPYXNewDetailActivity activity;
    final CYZSSuit suit;

    ShareClickListener(DPYXNewDetailActivity activity, CYZSSuit suit) {
        this.activity = activity;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View targetView) {
        activity.shareClick();
        activity.trackSuitAction(suit, 2);
    }
}
