/*
 * Opens the similar suits page for the activity's current suit, passing its suit id and user id;
 * recommendDetail and its suit must already be loaded.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SimilarSuitsClickListener extends DebouncedClickListener {
    final WhatToWearActivity activity;

    SimilarSuitsClickListener(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        MoreSimilarSuitsActivity.launch(activity, activity.recommendDetail.suit.suitId, activity.recommendDetail.suit.userId);
    }
}
