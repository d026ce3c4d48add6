/*
 * Debounced click handler on the praise user list page that passes the clicked view to the
 * activity's goBack method.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class PraiseUserListBackListener extends DebouncedClickListener {
    final StyPraiseUserListActivity activity;

    PraiseUserListBackListener(StyPraiseUserListActivity styPraiseUserListActivity) {
        this.activity = styPraiseUserListActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.activity.goBack(view);
    }
}
