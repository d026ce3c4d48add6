/*
 * On each debounced tap, it calls updatePraise on the similar item view it was created with,
 * leaving all the work to that method.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SimilarRefreshClickListener extends DebouncedClickListener {
    final WorkDetailSimilarItemView similarItemView;

    SimilarRefreshClickListener(WorkDetailSimilarItemView similarItemView) {
        this.similarItemView = similarItemView;
    }

    @Override
    public void onDebouncedClick(View v) {
        similarItemView.updatePraise();
    }
}
