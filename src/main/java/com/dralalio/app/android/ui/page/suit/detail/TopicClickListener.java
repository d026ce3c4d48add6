package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.fashion.detail.FashionTopicViewPagerActivity;

/**
 * Debounced tap that opens the fashion topic pager for the captured suit's mediaId, passing an
 * empty string as the second argument and 0 as the last.
 */
class TopicClickListener extends DebouncedClickListener {

    final CYZSSuit suit;

    final DPYXDetailDoubleScrollFragment fragment;

    TopicClickListener(DPYXDetailDoubleScrollFragment detailFragment, CYZSSuit suit) {
	super();
	fragment = detailFragment;
	this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View view) {
	FashionTopicViewPagerActivity.start(fragment.activity, "", suit.mediaId, 0);
    }
}
