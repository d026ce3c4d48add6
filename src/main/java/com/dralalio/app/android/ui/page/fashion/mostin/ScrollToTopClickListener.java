/*
 * On a debounced click, jumps the recycler view straight to row 0, the banner header, without
 * animation; it reaches the list through the pull-to-refresh wrapper's refreshable view.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.widget.CYZSRecyclerView;

class ScrollToTopClickListener extends DebouncedClickListener{

    final SingleCategoryDpActivity activity;
    ScrollToTopClickListener(SingleCategoryDpActivity activity) {this.activity = activity;}

    @Override
    public void onDebouncedClick(View v) {
        ((CYZSRecyclerView) activity.refreshView.getRefreshableView()).scrollToPosition(0);
    }
}
