/*
 * Debounced click handler for a work item's like button. It holds the work and prefix given at
 * creation and passes them to StyMyWorkItemView.toggleFollow on each accepted click.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 点赞
 */
class PraiseClickListener extends DebouncedClickListener {

    final StyMyWorkItemView view;
    final StyListWork work;
    final String prefix;

    PraiseClickListener(StyMyWorkItemView view, StyListWork work, String prefix) {
        this.view = view;
        this.work = work;
        this.prefix = prefix;
    }

    @Override
    public void onDebouncedClick(View v) {
        view.toggleFollow(work, prefix);
    }

}
