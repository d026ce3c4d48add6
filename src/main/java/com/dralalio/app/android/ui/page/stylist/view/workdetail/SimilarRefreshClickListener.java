package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

class SimilarRefreshClickListener extends SafeClickListener {
    final WorkDetailSimilarItemView similarItemView;

    SimilarRefreshClickListener(WorkDetailSimilarItemView similarItemView) {
        this.similarItemView = similarItemView;
    }

    @Override
    public void onSafeClick(View v) {
        // A click toggles the similar item's praise state.
        similarItemView.updatePraise();
    }
}
