/*
 * Debounced click handler on the fans area of a StyMyWorkItemView that asks it to toggle the
 * follow state of the work captured when the listener was built.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ToggleFollowClickListener extends DebouncedClickListener {
    final StyMyWorkItemView itemView;
    final StyListWork work;
    final String pageTag;

    ToggleFollowClickListener(StyMyWorkItemView itemView, StyListWork work, String pageTag) {
        this.itemView = itemView;
        this.work = work;
        this.pageTag = pageTag;
    }

    @Override
    public void onDebouncedClick(View v) {
        itemView.toggleFollow(work, pageTag);
    }
}
