/*
 * Debounced click on the list's stack mode. stackFromBottom always ends false, and it is first set
 * to true only when it was false, so the list sees a change either way.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ListStackToggleClickListener extends DebouncedClickListener {
    final BaseListActivity activity;

    ListStackToggleClickListener(BaseListActivity baseListActivity) {
        this.activity = baseListActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // 切换 stackFromBottom，使列表回到顶部
        if (!activity.pullRefreshList.getRefreshableView().isStackFromBottom()) {
            this.activity.pullRefreshList.getRefreshableView().setStackFromBottom(true);
        }
        activity.pullRefreshList.getRefreshableView().setStackFromBottom(false);
    }
}
