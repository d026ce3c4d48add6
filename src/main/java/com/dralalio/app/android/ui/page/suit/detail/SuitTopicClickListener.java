/*
 * Launches the fashion topic pager for the suit's mediaId on a tap. The work sits in
 * onDebouncedClick, the hook DebouncedClickListener provides, rather than in onClick.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.fashion.detail.FashionTopicViewPagerActivity;

class SuitTopicClickListener extends DebouncedClickListener {

    final SuitDetailFragment fragment;
    final CYZSSuit suit;

    SuitTopicClickListener(final SuitDetailFragment fragment, final CYZSSuit suit) {
        this.fragment = fragment;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View view) {
        // An empty string and 0 are passed as fixed arguments, so only mediaId changes from one
        // suit to another.
        FashionTopicViewPagerActivity.launch(fragment.activity, "", suit.mediaId, 0);
    }
}
