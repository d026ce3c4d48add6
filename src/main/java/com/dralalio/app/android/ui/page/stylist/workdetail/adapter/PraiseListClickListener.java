/*
 * Starts the praise user list page with the work id and type read from the FansListAdapter; as a
 * DebouncedClickListener it overrides onDebouncedClick instead of onClick.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.stylist.StyPraiseUserListActivity;

/**
 * Opens the full list of users who praised the work.
 */
class PraiseListClickListener extends DebouncedClickListener {

    final FansListAdapter adapter;

    PraiseListClickListener(FansListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View v) {
        StyPraiseUserListActivity.start(adapter.context, adapter.workId, adapter.workType);
    }
}
