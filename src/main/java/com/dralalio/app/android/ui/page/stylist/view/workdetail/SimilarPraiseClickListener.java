/*
 * Passes a debounced tap on a similar work's praise button to
 * WorkDetailSimilarItemView.togglePraise, which animates the icon and sends the request.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SimilarPraiseClickListener extends DebouncedClickListener {
    final WorkDetailSimilarItemView view;

    SimilarPraiseClickListener(WorkDetailSimilarItemView view) {
        this.view = view;
    }

    @Override // com.dralalio.app.android.listener.DebouncedClickListener
    public void onDebouncedClick(View view) {
        this.view.togglePraise();
    }
}
