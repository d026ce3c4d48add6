/*
 * On a debounced click, hides the activity's empty view and then calls the activity's reload().
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class HideViewClickListener extends DebouncedClickListener {

    final SingleCategoryDpActivity activity;

    HideViewClickListener(SingleCategoryDpActivity activity) {this.activity = activity;}

    @Override
    public void onDebouncedClick(View v) {
        activity.emptyView.setVisibility(View.GONE);
        activity.reload();
    }
}
